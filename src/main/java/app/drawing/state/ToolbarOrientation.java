/*
 * The two toolbar layouts; SavePenSettings stores the chosen one by name().
 */
package app.drawing.state;

public enum ToolbarOrientation {
    HORIZONTAL,
    VERTICAL
}
