/*
 * Composable bodies chosen by kind. Kind 0 fills its space with the drawing canvas, wired to the
 * view model's pointer input, and any other kind shows the toolbar. Both read
 * mainService.viewModel during composition and throw if it is not yet set, so the view model has
 * to be assigned before these bodies compose.
 */
package app.drawing.state;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.shezik.drawanywhere.MainService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarContent implements Function2 {
    /**
     * 0 selects the full-size canvas; any other value selects the toolbar.
     */
    public final int kind;
    public final MainService service;

    public ToolbarContent(MainService mainService, int kind) {
        this.kind = kind;
        this.service = mainService;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        int kind = this.kind;
        MainService mainService = this.service;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedFlags;
                int defaultValue = MainService.defaultValue;
                // Composes only when composer.shouldExecute allows it for these changed flags;
                // otherwise skipToGroupEnd keeps what this group emitted last time.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    ToolbarViewModel toolbarViewModel = mainService.viewModel;
                    if (toolbarViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(fillMaxSize, "<this>");
                    // The pointer input is keyed on Unit, so its handler starts once and is not
                    // restarted when the canvas recomposes.
                    input.CanvasPointerInput pointerHandler = new input.CanvasPointerInput(3, toolbarViewModel);
                    DrawingUi.DrawingCanvas(androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(fillMaxSize, unit, pointerHandler), mainService.viewModelStore, colors.BoxedColor.Transparent, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedFlags;
                int defaultValue2 = MainService.defaultValue;
                // Follows the same skip rule as the canvas branch, so the toolbar is rebuilt only
                // when composer.shouldExecute allows it.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    ToolbarViewModel toolbarViewModel2 = mainService.viewModel;
                    if (toolbarViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    DrawingUi.Toolbar(toolbarViewModel2, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
