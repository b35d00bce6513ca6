package app.drawing.state;

/**
 * Keys for stored settings. Per-pen keys are built at save time from the pen type name.
 */
public abstract class PreferenceKeys {
    public static final androidx.datastore.preferences.core.Preferences.Key currentPenType = androidx.datastore.preferences.core.PreferencesKeys.stringKey("current_pen_type");
    public static final androidx.datastore.preferences.core.Preferences.Key autoClearCanvas = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("auto_clear_canvas");
    public static final androidx.datastore.preferences.core.Preferences.Key visibleOnStart = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("visible_on_start");
    /**
     * The keys that hold Float values are made with PreferencesKeys.floatKey, like the per-pen width and alpha
     * keys.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key toolbarPositionX = androidx.datastore.preferences.core.PreferencesKeys.floatKey("toolbar_position_x");
    public static final androidx.datastore.preferences.core.Preferences.Key toolbarPositionY = androidx.datastore.preferences.core.PreferencesKeys.floatKey("toolbar_position_y");
    public static final androidx.datastore.preferences.core.Preferences.Key toolbarOrientation = androidx.datastore.preferences.core.PreferencesKeys.stringKey("toolbar_orientation");
}
