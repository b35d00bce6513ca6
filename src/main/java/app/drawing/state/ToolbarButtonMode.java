/*
 * Four modes: no button, primary only, secondary only, or both.
 */
package app.drawing.state;

public enum ToolbarButtonMode {
    None,
    PrimaryButton,
    SecondaryButton,
    Both
}
