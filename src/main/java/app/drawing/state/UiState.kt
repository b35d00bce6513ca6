/*
 * Holds every flag and list the overlay renders from as one immutable value. Changes are made by
 * copying it, either with the data-class copy or with the companion copy that takes a bit mask of
 * fields to keep. penConfig() resolves the settings of the selected tool from penConfigs.
 */
package app.drawing.state

/**
 * What the overlay shows and how it draws; MainService's windows and the toolbar follow it, and
 * the settings among it are saved by SavePenSettings.
 */
data class UiState(
    @JvmField val canvasVisible: Boolean = true,
    @JvmField val passthrough: Boolean = false,
    @JvmField val autoClearCanvas: Boolean = false,
    @JvmField val toolbarExpanded: Boolean = true,
    @JvmField val penType: PenType = PenType.Pen,
    @JvmField val penConfigs: Map<PenType, PenConfig> = emptyMap(),
    @JvmField val toolbarOrientation: ToolbarOrientation = ToolbarOrientation.HORIZONTAL,
    @JvmField val visibleOnStart: Boolean = true,
    @JvmField val settingsOpen: Boolean = false,
    @JvmField val primaryButtons: List<String> = emptyList(),
    @JvmField val secondaryButtons: List<String> = emptyList(),
    @JvmField val modes: Set<String> = emptySet(),
) {
    /**
     * Not a constructor parameter, so every instance, copies included, sets it from its own
     * penType.
     */
    @JvmField val currentPenType: PenType = penType

    /**
     * A tool missing from penConfigs, as in the default empty map, gets a new fallback config
     * rather than null.
     */
    fun penConfig(): PenConfig = penConfigs[penType] ?: PenConfig(penType, 0L, 0f, 0f, 14)

    /**
     * With mask 1, only canvasVisible comes from state and the other nine fields come from the
     * arguments. A cleared bit with a null argument throws at the !!. secondaryButtons and modes
     * always come from state.
     */
    companion object {
        /** Copy with the first ten fields; a set bit i of [mask] keeps field i + 1 of [state]. */
        @JvmStatic
        fun copy(
            state: UiState, canvasVisible: Boolean, passthrough: Boolean, autoClearCanvas: Boolean,
            toolbarExpanded: Boolean, penType: PenType?, penConfigs: Map<PenType, PenConfig>?,
            toolbarOrientation: ToolbarOrientation?, visibleOnStart: Boolean, settingsOpen: Boolean,
            primaryButtons: List<String>?, mask: Int,
        ): UiState = UiState(
            if (mask and 1 != 0) state.canvasVisible else canvasVisible,
            if (mask and 2 != 0) state.passthrough else passthrough,
            if (mask and 4 != 0) state.autoClearCanvas else autoClearCanvas,
            if (mask and 8 != 0) state.toolbarExpanded else toolbarExpanded,
            if (mask and 16 != 0) state.penType else penType!!,
            if (mask and 32 != 0) state.penConfigs else penConfigs!!,
            if (mask and 64 != 0) state.toolbarOrientation else toolbarOrientation!!,
            if (mask and 128 != 0) state.visibleOnStart else visibleOnStart,
            if (mask and 256 != 0) state.settingsOpen else settingsOpen,
            if (mask and 512 != 0) state.primaryButtons else primaryButtons!!,
            state.secondaryButtons,
            state.modes,
        )
    }
}
