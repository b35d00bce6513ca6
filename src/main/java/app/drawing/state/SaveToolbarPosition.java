/*
 * Suspend block that writes a ServiceState's toolbar position into preferences as two floats,
 * taken out of the single packed long. create binds a new instance to the preferences, and invoke
 * runs its body at once and returns Unit.
 */
package app.drawing.state;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveToolbarPosition extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final ServiceState state;

    public SaveToolbarPosition(ServiceState serviceState, Continuation continuation) {
        super(2, continuation);
        this.state = serviceState;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveToolbarPosition saveToolbarPosition = (SaveToolbarPosition) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveToolbarPosition.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SaveToolbarPosition saveToolbarPosition = new SaveToolbarPosition(this.state, continuation);
        saveToolbarPosition.prefs = preferences;
        return saveToolbarPosition;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.prefs;
        Preferences.Key xKey = PreferenceKeys.toolbarPositionX;
        ServiceState serviceState = this.state;
        // The position is a packed offset: x in the high 32 bits, y in the low 32 bits
        preferences.set(xKey, new Float(Float.intBitsToFloat((int) (serviceState.position >> 32))));
        Preferences.Key yKey = PreferenceKeys.toolbarPositionY;
        // Masking with 4294967295 keeps the low 32 bits, which are y's raw bits. For the default
        // position built in ServiceState this gives 64.0, and the shift above gives 32.0.
        preferences.set(yKey, new Float(Float.intBitsToFloat((int) (serviceState.position & 4294967295L))));
        return Unit.INSTANCE;
    }
}
