package app.drawing.state;

import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Preferences edit block that writes the UI settings and then every pen's config.
 */
public final class SavePenSettings extends A2.j_2 implements Function2 {
    public Object prefs;
    public final UiState settings;

    public SavePenSettings(UiState uiState, y2.c_2 continuation) {
        super(2, continuation);
        this.settings = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavePenSettings savePenSettings = (SavePenSettings) l((A1.c_2) obj, (y2.c_2) obj2);
        Unit unit = Unit.INSTANCE;
        savePenSettings.o(unit);
        return unit;
    }

    @Override
    public final y2.c_2 l(Object obj, y2.c_2 continuation) {
        SavePenSettings savePenSettings = new SavePenSettings(this.settings, continuation);
        savePenSettings.prefs = obj;
        return savePenSettings;
    }

    @Override
    public final Object o(Object obj) {
        ResultKt.throwOnFailure(obj);
        A1.c_2 preferences = (A1.c_2) this.prefs;
        A1.f_2 penTypeKey = PreferenceKeys.currentPenType;
        UiState uiState = this.settings;
        // Enum values are stored by name(), so renaming a constant changes the stored string.
        preferences.d(penTypeKey, uiState.currentPenType.name());
        preferences.d(PreferenceKeys.toolbarOrientation, uiState.toolbarOrientation.name());
        preferences.d(PreferenceKeys.autoClearCanvas, uiState.autoClearCanvas);
        preferences.d(PreferenceKeys.visibleOnStart, uiState.visibleOnStart);
        // Each pen writes three keys built from its type name. For Pen these are Pen_color as an
        // Int, and Pen_width and Pen_alpha as Floats.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) uiState.penConfigs.entrySet()) {
            PenType penType = (PenType) entry.getKey();
            PenConfig penConfig = (PenConfig) entry.getValue();
            A1.f_2 penTypeKey2 = PreferenceKeys.currentPenType;
            Intrinsics.checkNotNullParameter(penType, "penType");
            String strName = penType.name();
            String colorKeyName = strName + "_color";
            Intrinsics.checkNotNullParameter(colorKeyName, "name");
            // The color long is converted to an Int with e0.n_2.u before it is stored.
            preferences.e(new A1.f_2(colorKeyName), new Integer(e0.n_2.u(penConfig.color)));
            preferences.e(a.a_2.r(strName + "_width"), new Float(penConfig.width));
            preferences.e(a.a_2.r(strName + "_alpha"), new Float(penConfig.alpha));
        }
        return Unit.INSTANCE;
    }
}
