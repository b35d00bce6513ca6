package app.drawing.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preferences edit block that writes the toolbar position as two Float values.
 */
public final class SaveToolbarPosition extends A2.j_2 implements Function2 {
    public Object prefs;
    public final ServiceState state;

    public SaveToolbarPosition(ServiceState serviceState, y2.c_2 continuation) {
        super(2, continuation);
        this.state = serviceState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveToolbarPosition saveToolbarPosition = (SaveToolbarPosition) l((A1.c_2) obj, (y2.c_2) obj2);
        Unit unit = Unit.INSTANCE;
        saveToolbarPosition.o(unit);
        return unit;
    }

    @Override
    public final y2.c_2 l(Object obj, y2.c_2 continuation) {
        // Each call gets a new instance bound to its own preferences, while the captured state is
        // shared.
        SaveToolbarPosition saveToolbarPosition = new SaveToolbarPosition(this.state, continuation);
        saveToolbarPosition.prefs = obj;
        return saveToolbarPosition;
    }

    @Override
    public final Object o(Object obj) {
        ResultKt.throwOnFailure(obj);
        A1.c_2 preferences = (A1.c_2) this.prefs;
        A1.f_2 penTypeKey = PreferenceKeys.currentPenType;
        A1.f_2 xKey = PreferenceKeys.toolbarPositionX;
        ServiceState serviceState = this.state;
        // The position is a packed offset: x in the high 32 bits, y in the low 32 bits
        preferences.d(xKey, new Float(Float.intBitsToFloat((int) (serviceState.position >> 32))));
        A1.f_2 yKey = PreferenceKeys.toolbarPositionY;
        // Masking keeps only the low 32 bits. For the default position this yields y = 64, and the
        // high half gives x = 32.
        preferences.d(yKey, new Float(Float.intBitsToFloat((int) (serviceState.position & 4294967295L))));
        return Unit.INSTANCE;
    }
}
