package app.drawing.state

/** What the settings page (ToolbarUi.toolbarControls) shows besides its switches: the toolbar's orientation. */
data class ControlsState(val orientation: ToolbarOrientation)
