/*
 * Suspend block that writes the UI settings into a MutablePreferences. It stores the current pen
 * type and toolbar orientation by name(), the two boolean switches, and, for each entry in
 * penConfigs, a color, width and alpha under keys built from that pen type's name. create binds a
 * new instance, holding the same UiState, to the given preferences, and invoke runs that
 * instance's body at once.
 */
package app.drawing.state;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SavePenSettings extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences.
     */
    public Object prefs;
    public final UiState settings;

    public SavePenSettings(UiState uiState, Continuation continuation) {
        super(2, continuation);
        this.settings = uiState;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // invoke drops the value from invokeSuspend and returns Unit; this works because the body
        // has no suspension point.
        SavePenSettings savePenSettings = (SavePenSettings) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        savePenSettings.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SavePenSettings savePenSettings = new SavePenSettings(this.settings, continuation);
        savePenSettings.prefs = preferences;
        return savePenSettings;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.prefs;
        Preferences.Key penTypeKey = PreferenceKeys.currentPenType;
        UiState uiState = this.settings;
        preferences.set(penTypeKey, uiState.currentPenType.name());
        preferences.set(PreferenceKeys.toolbarOrientation, uiState.toolbarOrientation.name());
        // The booleans are written as they are; each key's type in PreferenceKeys has to match the
        // type of the value written here.
        preferences.set(PreferenceKeys.autoClearCanvas, uiState.autoClearCanvas);
        preferences.set(PreferenceKeys.visibleOnStart, uiState.visibleOnStart);
        // Keys are built for each pen type when writing: a type whose name() is X gets X_color,
        // X_width and X_alpha, so any code reading them back must build the same names.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) uiState.penConfigs.entrySet()) {
            PenType penType = (PenType) entry.getKey();
            PenConfig penConfig = (PenConfig) entry.getValue();
            Intrinsics.checkNotNullParameter(penType, "penType");
            String typeName = penType.name();
            String colorKeyName = typeName + "_color";
            Intrinsics.checkNotNullParameter(colorKeyName, "name");
            // The color long is converted to an Int with colors.ColorConversions.toArgb before it is stored.
            preferences.set(PreferencesKeys.intKey(colorKeyName), new Integer(colors.ColorConversions.toArgb(penConfig.color)));
            preferences.set(PreferencesKeys.floatKey(typeName + "_width"), new Float(penConfig.width));
            preferences.set(PreferencesKeys.floatKey(typeName + "_alpha"), new Float(penConfig.alpha));
        }
        return Unit.INSTANCE;
    }
}
