package app.drawing.state;

/**
 * Keys for stored settings. Per-pen keys are built at save time from the pen type name.
 */
public abstract class PreferenceKeys {
    public static final A1.f_2 currentPenType = new A1.f_2("current_pen_type");
    public static final A1.f_2 autoClearCanvas = new A1.f_2("auto_clear_canvas");
    public static final A1.f_2 visibleOnStart = new A1.f_2("visible_on_start");
    /**
     * The keys that hold Float values are made with a.a_2.r, like the per-pen width and alpha
     * keys.
     */
    public static final A1.f_2 toolbarPositionX = a.a_2.r("toolbar_position_x");
    public static final A1.f_2 toolbarPositionY = a.a_2.r("toolbar_position_y");
    public static final A1.f_2 toolbarOrientation = new A1.f_2("toolbar_orientation");
}
