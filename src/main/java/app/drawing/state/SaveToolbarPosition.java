package app.drawing.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preferences edit block that writes the toolbar position as two Float values.
 */
public final class SaveToolbarPosition extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final ServiceState state;

    public SaveToolbarPosition(ServiceState serviceState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = serviceState;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveToolbarPosition saveToolbarPosition = (SaveToolbarPosition) create((androidx.datastore.preferences.core.MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveToolbarPosition.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        // Each call gets a new instance bound to its own preferences, while the captured state is
        // shared.
        SaveToolbarPosition saveToolbarPosition = new SaveToolbarPosition(this.state, continuation);
        saveToolbarPosition.prefs = preferences;
        return saveToolbarPosition;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
        androidx.datastore.preferences.core.Preferences.Key xKey = PreferenceKeys.toolbarPositionX;
        ServiceState serviceState = this.state;
        // The position is a packed offset: x in the high 32 bits, y in the low 32 bits
        preferences.set(xKey, new Float(Float.intBitsToFloat((int) (serviceState.position >> 32))));
        androidx.datastore.preferences.core.Preferences.Key yKey = PreferenceKeys.toolbarPositionY;
        // Masking keeps only the low 32 bits. For the default position this yields y = 64, and the
        // high half gives x = 32.
        preferences.set(yKey, new Float(Float.intBitsToFloat((int) (serviceState.position & 4294967295L))));
        return Unit.INSTANCE;
    }
}
