/*
 * Builds the toolbar window's contents: a rounded Surface with a drag handle, the button set laid
 * out as a row or a column, and the pages a button opens (pen width and alpha, HSV colour,
 * settings). toolbarButtons reads UiState from the holder and undo/redo availability from the
 * controller. Every edit goes back through viewModel.updateUiState or controller calls, so the UI
 * recomposes from the new state. Buttons record their positions in a shared map during layout, and
 * a horizontal toolbar reads that map to line a page up under its button. toolbarControls manages
 * its own restart group and hands the scope a ServiceToolbar to re-run it.
 */
package app.drawing.state

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.shezik.drawanywhere.MainService
import tracking.PointerTracker
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A composable lambda made from a Java FunctionN as the composable type [T]; a generic cast, because
 * Kotlin's own cast to a function type checks the arity and takes a ComposableLambda for a Function2.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableOf(lambda: Any): T = lambda as T

/** The toolbar window's parts: its frame with the drag handle, its buttons and their pages. */
object ToolbarUi {
    /**
     * Fixed group keys passed to startRestartGroup and composableLambdaInstance.
     */
    private const val SETTINGS_KEY = 1795640377
    private const val QUIT_TEXT_KEY = -2036853213
    private const val ROW_DIVIDER_KEY = 2146178410
    private const val COLUMN_DIVIDER_KEY = 913785546
    /**
     * Entry in the positions map for the row's measured width, kept alongside the buttons'
     * positions, which are keyed by id.
     */
    private const val ROW_WIDTH = "row_width"

    /** Lets the content scroll along one axis. */
    @JvmStatic
    fun withScroll(modifier: Modifier, position: ScrollState, vertical: Boolean): Modifier =
        if (vertical) modifier.verticalScroll(position) else modifier.horizontalScroll(position)

    /**
     * The toolbar's frame: any touch on it resets the toolbar's timer, and the drag handle moves it
     * (the tracker reports each new position to [updatePos]; [savePos] runs when the drag ends).
     */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun toolbarLayout(
        modifier: Modifier, uiState: UiState, tracker: PointerTracker?, updatePos: (Any?) -> Any?, savePos: () -> Any?,
        resetTimer: () -> Any?, content: ComposableLambda,
    ) {
        // Reassigned on each composition, so the tracker calls the latest updatePos.
        tracker?.updatePos = updatePos
        // Remembered by its callbacks, so a new handler, and with it a restarted pointerInput,
        // comes only when one of them changes.
        val dragHandler = remember(tracker, savePos, resetTimer) {
            // The second callback drops its argument and only calls savePos.
            PointerHandler(tracker, { resetTimer.invoke() }, { _: Any? -> savePos.invoke() })
        }
        // Built by scopeLoop around resetTimer and run inside awaitPointerEventScope on the
        // Surface.
        val touches = remember(resetTimer) { scopeLoop { resetTimer.invoke() } }
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        val handle = @Composable {
            // dragHandler is both the pointerInput key and its block, so the gesture restarts only
            // when the handler instance changes.
            Icon(
                Icons.Filled.Menu, "drag_handle",
                Modifier.testTag("drag_handle").pointerInput(dragHandler, dragHandler).padding(8.dp),
            )
        }
        // The touch watcher comes before the caller's modifier, so it sits outside any padding or
        // sizing the caller adds.
        Surface(
            Modifier.pointerInput(touches) { awaitPointerEventScope(touches) }.then(modifier),
            shape = RoundedCornerShape(12.dp),
            shadowElevation = 4.dp,
        ) {
            // The handle always leads, at the top of a column or the start of a row.
            if (uiState.toolbarOrientation == ToolbarOrientation.VERTICAL) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) { handle(); body() }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) { handle(); body() }
            }
        }
    }

    /**
     * The toolbar's buttons, primary then secondary (a divider between them), followed by the pages
     * of the open button: below them in a row, beside them in a column. [positions] keeps each
     * button's place so a page lines up with its button.
     */
    @JvmStatic
    @Composable
    fun toolbarButtons(positions: LinkedHashMap<Any?, Any?>, viewModel: ToolbarViewModel, holder: State<Any?>) {
        // Reading State.value subscribes this composable, so it recomposes whenever holder's value
        // changes.
        val ui = holder.value as UiState
        val controller = viewModel.controller
        // A pair of (can undo, can redo) that enables the two history buttons.
        val history by controller.historyFlow.collectAsState()
        // Id of the open page, or null; local to this composition and separate from
        // UiState.settingsOpen.
        var openPage by remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current
        // The primary colour's packed bits as a Long, the same form that BoxedColor is given for
        // pen colours.
        val highlight = MaterialTheme.colorScheme.primary.value.toLong()

        val penPage: @Composable () -> Unit = { penControls(viewModel, ui) }
        val colorPage: @Composable () -> Unit = { colorControls(viewModel, ui) }
        val canvasPage: @Composable () -> Unit = {
            settingRow("Show canvas", "canvas_visible", ui.canvasVisible) { visible ->
                viewModel.updateUiState { it.copy(canvasVisible = visible) }
                // Uses ui from this composition: hiding the canvas while autoClearCanvas is on
                // also clears the strokes.
                if (!visible && ui.autoClearCanvas) viewModel.clearStrokes()
            }
        }
        // Returns the click handler for a page button. It first closes settings if they are open,
        // then opens that page or closes it when it is already open. With tool_controls open,
        // tapping color_picker switches to it; tapping tool_controls again sets null.
        val togglePage = { id: String ->
            {
                if (ui.settingsOpen) viewModel.updateUiState { it.copy(settingsOpen = false) }
                openPage = if (openPage == id) null else id
                Unit
            }
        }

        // Builds a button for an id on every call, so highlight and enabled reflect the current
        // state; unknown ids give null and are skipped.
        fun button(id: String): ToolbarButton? = when (id) {
            "undo" -> ToolbarButton(id, Icons.AutoMirrored.Filled.ArrowBack, null, id, history.first,
                { controller.undo(); Unit }, emptyList<Any>(), 0)
            "redo" -> ToolbarButton(id, Icons.AutoMirrored.Filled.ArrowForward, null, id, history.second,
                { controller.redo(); Unit }, emptyList<Any>(), 0)
            "clear" -> ToolbarButton(id, Icons.Filled.Delete, null, id, true,
                { viewModel.clearStrokes(); Unit }, emptyList<Any>(), 0)
            "tool_controls" -> ToolbarButton(id, Icons.Filled.Edit, if (openPage == id) colors.BoxedColor(highlight) else null,
                id, true, togglePage(id), listOf(penPage), 0)
            "color_picker" -> ToolbarButton(id, Icons.Filled.Star, colors.BoxedColor(ui.penConfig().color), id, true,
                togglePage(id), listOf(colorPage), 0)
            "passthrough" -> ToolbarButton(id, Icons.Filled.Lock, if (ui.passthrough) colors.BoxedColor(highlight) else null,
                id, true, {
                    viewModel.updateUiState {
                        val on = !it.passthrough
                        // modes is recomputed from the new passthrough flag in the same copy, so
                        // this update changes both together.
                        it.copy(passthrough = on, modes = viewModel.withPassthrough(on) as Set<String>)
                    }
                    Unit
                }, emptyList<Any>(), 0)
            "settings" -> ToolbarButton(id, Icons.Filled.Settings, if (ui.settingsOpen) colors.BoxedColor(highlight) else null,
                id, true, {
                    // Closing the local page first means the settings pages are the only ones
                    // shown while settings are open.
                    openPage = null
                    viewModel.updateUiState { it.copy(settingsOpen = !it.settingsOpen) }
                    Unit
                }, listOf(
                    ToolbarRenderer(
                        ui,
                        { o: Any? -> viewModel.updateUiState { it.copy(toolbarOrientation = o as ToolbarOrientation) } },
                        { v: Any? -> viewModel.updateUiState { it.copy(autoClearCanvas = v as Boolean) } },
                        { v: Any? -> viewModel.updateUiState { it.copy(visibleOnStart = v as Boolean) } },
                        { context.stopService(Intent(context, MainService::class.java)) },
                    ),
                    canvasPage,
                ), 0)
            else -> null
        }

        val vertical = ui.toolbarOrientation == ToolbarOrientation.VERTICAL
        // Kind 1 for a column and 0 for a row, each under its own key; remembered until the
        // orientation flips.
        val divider = remember(vertical) {
            composableOf<@Composable AnimatedVisibilityScope.() -> Unit>(composableLambdaInstance(
                if (vertical) COLUMN_DIVIDER_KEY else ROW_DIVIDER_KEY, true, ButtonComposables(if (vertical) 1 else 0),
            ))
        }
        // Settings take priority over a local page: with both set, only the settings pages show.
        val shownId = if (ui.settingsOpen) "settings" else openPage
        // A button with no popupPages, or no open id at all, leaves the page area empty.
        val pages = shownId?.let { button(it) }?.popupPages ?: emptyList<Any>()
        val buttons = @Composable {
            for (id in ui.primaryButtons) button(id)?.let { toolbarButton(it, positions) }
            // The divider appears only while the toolbar is expanded and has secondary buttons.
            AnimatedVisibility(ui.toolbarExpanded && ui.secondaryButtons.isNotEmpty(), content = divider)
            for (id in ui.secondaryButtons) button(id)?.let { toolbarButton(it, positions) }
        }
        val pageList = @Composable {
            for (page in pages) {
                @Suppress("UNCHECKED_CAST")
                (page as @Composable () -> Unit)()
            }
        }
        if (vertical) {
            Row {
                Column(horizontalAlignment = Alignment.CenterHorizontally) { buttons() }
                Column { pageList() }
            }
        } else {
            // The page starts under its button, as far as the row's width allows.
            val buttonX = ((positions[shownId] as? Offset)?.x ?: 0f).roundToInt()
            Column {
                Row(
                    Modifier.onGloballyPositioned { positions[ROW_WIDTH] = it.size.width },
                    verticalAlignment = Alignment.CenterVertically,
                ) { buttons() }
                // Positions were written by onGloballyPositioned in an earlier layout pass, and
                // the map is not snapshot state, so those writes alone trigger no new layout.
                // minWidth 0 lets the page keep its own width instead of stretching to the
                // column's.
                Column(Modifier.layout { measurable, constraints ->
                    val page = measurable.measure(constraints.copy(minWidth = 0))
                    // The page starts at its button's x but slides left to end at the row's edge,
                    // and never before 0. A button at 300, a row 400 wide and a page 240 wide give
                    // min(300, 160) = 160; a page 500 wide gives -100, then 0.
                    val x = min(buttonX, ((positions[ROW_WIDTH] as? Int) ?: 0) - page.width).coerceAtLeast(0)
                    // The layout is widened by x so the shifted page still fits inside it.
                    layout(x + page.width, page.height) { page.place(x, 0) }
                }) { pageList() }
            }
        }
    }

    @Composable
    private fun toolbarButton(button: ToolbarButton, positions: LinkedHashMap<Any?, Any?>) {
        // The modifier records the button's position within its row or column, keyed by its id,
        // for page alignment.
        IconButton(
            onClick = { button.onClick?.invoke() },
            modifier = Modifier.testTag(button.id).onGloballyPositioned { positions[button.id] = it.positionInParent() },
            enabled = button.isEnabled,
        ) {
            // A BoxedColor tint wins; without one the icon keeps the surrounding content colour.
            Icon(
                button.icon,
                contentDescription = button.contentDescription,
                tint = button.color?.let { Color(it.value.toULong()) } ?: LocalContentColor.current,
            )
        }
    }

    /** Replaces the current pen's config through [change]. */
    private fun updatePenConfig(viewModel: ToolbarViewModel, change: (PenConfig) -> PenConfig) {
        // Adding a pair to the map replaces only the current pen type's entry; the other tools
        // keep their configs.
        viewModel.updateUiState { it.copy(penConfigs = it.penConfigs + (it.penType to change(it.penConfig()))) }
    }

    /** The tool_controls page: the tool, and the current pen's width and alpha. */
    @Composable
    private fun penControls(viewModel: ToolbarViewModel, ui: UiState) {
        val config = ui.penConfig()
        // Remembered once and given the alpha to produce its label.
        val alphaLabel = remember { configMapper(0) }
        Column(Modifier.padding(8.dp).width(240.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (type in PenType.entries) {
                    FilterChip(
                        selected = ui.penType == type,
                        onClick = { viewModel.setPenType(type) },
                        label = { Text(type.name) },
                        modifier = Modifier.testTag("pen_type_" + type.name),
                    )
                }
            }
            Text("Width: ${config.width.roundToInt()}")
            // A new PenConfig copies the other fields from the current config and swaps in the
            // width; the slider keeps the width within 1 to 100.
            Slider(
                value = config.width,
                onValueChange = { width -> updatePenConfig(viewModel) { PenConfig(it.penType, it.color, width, it.alpha) } },
                modifier = Modifier.testTag("width"),
                valueRange = 1f..100f,
            )
            Text("Alpha: " + alphaLabel(config.alpha))
            // The slider never goes below 0.05, so a stroke set here is never fully transparent.
            Slider(
                value = config.alpha,
                onValueChange = { alpha -> updatePenConfig(viewModel) { PenConfig(it.penType, it.color, it.width, alpha) } },
                modifier = Modifier.testTag("alpha"),
                valueRange = 0.05f..1f,
            )
        }
    }

    /** The color_picker page: hue, saturation and brightness of the current pen's colour. */
    @Composable
    private fun colorControls(viewModel: ToolbarViewModel, ui: UiState) {
        val config = ui.penConfig()
        val toColor = remember { configMapper(1) }
        // HSV is held locally and reset from the pen's colour only when the pen type changes;
        // re-deriving it from the colour on every change would lose the hue once saturation or
        // brightness reaches 0.
        var hsv by remember(ui.penType) {
            // colorToHSV fills hue from 0 to 360 and saturation and brightness from 0 to 1,
            // matching the three sliders' ranges.
            mutableStateOf(FloatArray(3).also { android.graphics.Color.colorToHSV(Color(config.color.toULong()).toArgb(), it) }.toList())
        }
        fun set(hue: Float, saturation: Float, value: Float) {
            // hsv is set first, so the sliders show the raw floats rather than values rebuilt from
            // the colour.
            hsv = listOf(hue, saturation, value)
            // The mapper receives the hue in whole degrees, the raw saturation and the brightness
            // as a whole percent: hue 200.4, saturation 0.5 and brightness 0.75 become [200, 0.5,
            // 75].
            val color = toColor(listOf(hue.roundToInt(), saturation, (value * 100).roundToInt())) as Long
            updatePenConfig(viewModel) { PenConfig(it.penType, color, it.width, it.alpha) }
        }
        Column(Modifier.padding(8.dp).width(240.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Colour", Modifier.padding(end = 8.dp))
                Spacer(Modifier.size(24.dp).background(Color(config.color.toULong()), CircleShape).testTag("color_preview"))
            }
            Text("Hue")
            Slider(hsv[0], { set(it, hsv[1], hsv[2]) }, Modifier.testTag("hue"), valueRange = 0f..360f)
            Text("Saturation")
            Slider(hsv[1], { set(hsv[0], it, hsv[2]) }, Modifier.testTag("saturation"))
            Text("Brightness")
            Slider(hsv[2], { set(hsv[0], hsv[1], it) }, Modifier.testTag("brightness"))
        }
    }

    @Composable
    private fun settingRow(label: String, tag: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.width(180.dp))
            Switch(checked, onChange, Modifier.testTag(tag))
        }
    }

    /**
     * The settings page: the toolbar's orientation, whether hiding the canvas clears it, whether the
     * canvas shows at start, and the Quit button. Its restart scope re-runs it through ServiceToolbar.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun toolbarControls(
        state: ControlsState, onOrientationChange: (Any?) -> Any?, autoClearCanvas: Boolean, onAutoClearChange: (Any?) -> Any?,
        visibleOnStart: Boolean, onVisibleOnStartChange: (Any?) -> Any?, onQuit: () -> Any?,
    ) {
        val composer = currentComposer
        // Opens a restart group by hand; the endRestartGroup below must close it, since start and
        // end groups have to stay balanced.
        composer.startRestartGroup(SETTINGS_KEY)
        // The Quit label lambda is built once, from ButtonComposables kind 2 under its own key.
        val quitText = remember {
            composableOf<@Composable RowScope.() -> Unit>(composableLambdaInstance(QUIT_TEXT_KEY, true, ButtonComposables(2)))
        }
        Column(Modifier.padding(vertical = 8.dp)) {
            settingRow("Vertical toolbar", "orientation", state.orientation == ToolbarOrientation.VERTICAL) {
                // The switch is on exactly when the orientation is VERTICAL, and turning it off
                // picks HORIZONTAL.
                onOrientationChange.invoke(if (it) ToolbarOrientation.VERTICAL else ToolbarOrientation.HORIZONTAL)
            }
            settingRow("Clear canvas when hidden", "auto_clear", autoClearCanvas) { onAutoClearChange.invoke(it) }
            settingRow("Show canvas on start", "visible_on_start", visibleOnStart) { onVisibleOnStartChange.invoke(it) }
            Button(onClick = { onQuit.invoke() }, modifier = Modifier.padding(horizontal = 8.dp).testTag("quit"), content = quitText)
        }
        // endRestartGroup returns null when there is nothing to restart; otherwise the scope gets
        // a ServiceToolbar holding these same arguments, so a recomposition can call the function
        // again.
        @Suppress("UNCHECKED_CAST")
        composer.endRestartGroup()?.updateScope(
            ServiceToolbar(state, onOrientationChange, autoClearCanvas, onAutoClearChange, visibleOnStart,
                onVisibleOnStartChange, onQuit, 0) as (Composer, Int) -> Unit,
        )
    }
}
