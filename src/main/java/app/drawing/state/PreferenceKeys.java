/*
 * Typed keys for the values kept in the app's preferences store. Strings hold the current pen type
 * and the toolbar orientation, booleans hold the two switches, and floats hold the toolbar
 * position.
 */
package app.drawing.state;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {
    /**
     * Holds the text from the pen type's name(), as written by SavePenSettings.
     */
    public static final Preferences.Key currentPenType = PreferencesKeys.stringKey("current_pen_type");
    public static final Preferences.Key autoClearCanvas = PreferencesKeys.booleanKey("auto_clear_canvas");
    public static final Preferences.Key visibleOnStart = PreferencesKeys.booleanKey("visible_on_start");
    /**
     * The keys that hold Float values are made with PreferencesKeys.floatKey, like the per-pen width and alpha
     * keys.
     */
    public static final Preferences.Key toolbarPositionX = PreferencesKeys.floatKey("toolbar_position_x");
    public static final Preferences.Key toolbarPositionY = PreferencesKeys.floatKey("toolbar_position_y");
    public static final Preferences.Key toolbarOrientation = PreferencesKeys.stringKey("toolbar_orientation");
}
