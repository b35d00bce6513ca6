/*
 * Flow collector that applies state changes to the overlay windows of MainService. With kind 0 it
 * collects UiState and updates the canvas view's touchability, layout and visibility. With any
 * other kind it collects ServiceState, clamps the toolbar to the screen, updates the toolbar's
 * layout and fades its alpha. Both branches change the LayoutParams given at construction before
 * passing them to updateViewLayout, and both throw if the service's windowManager, views or
 * viewModel are not yet set when emit runs.
 */
package app.drawing.state;

import android.view.View;
import android.view.WindowManager;

import com.shezik.drawanywhere.MainService;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutUpdater implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    /**
     * Changed in place on every emit and reused across emits, so a flag set by an earlier value
     * stays set until a later value clears it.
     */
    public final WindowManager.LayoutParams layoutParams;
    public final MainService service;

    public LayoutUpdater(MainService mainService, WindowManager.LayoutParams layoutParams, int kind) {
        this.kind = kind;
        this.service = mainService;
        this.layoutParams = layoutParams;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        MainService mainService = this.service;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                UiState uiState = (UiState) value;
                int defaultValue = MainService.defaultValue;
                // FLAG_NOT_TOUCHABLE: touches pass through the canvas
                if (uiState.passthrough) {
                    layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                } else {
                    // Clearing the flag makes the canvas window receive touches again.
                    layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                }
                WindowManager windowManager = mainService.windowManager;
                if (windowManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                    throw null;
                }
                androidx.compose.ui.platform.ComposeView canvasView = mainService.canvasView;
                if (canvasView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("canvasView");
                    throw null;
                }
                // The layout update comes before the visibility change, so the new touch flag is
                // in place whether the view ends up shown or hidden.
                windowManager.updateViewLayout(canvasView, layoutParams);
                View view = mainService.canvasView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("canvasView");
                    throw null;
                }
                // A hidden canvas is GONE, so it takes no layout space.
                view.setVisibility(uiState.canvasVisible ? View.VISIBLE : View.GONE);
                return unit;
            default:
                ServiceState serviceState = (ServiceState) value;
                WindowManager windowManager2 = mainService.windowManager;
                if (windowManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                    throw null;
                }
                androidx.compose.ui.platform.ComposeView toolbarView = mainService.toolbarView;
                if (toolbarView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarView");
                    throw null;
                }
                ToolbarViewModel toolbarViewModel = mainService.viewModel;
                if (toolbarViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // clampToScreen gets the same params that are applied just below, along with the
                // state, window manager, toolbar view and view model.
                MainService.clampToScreen(layoutParams, serviceState, windowManager2, toolbarView, toolbarViewModel);
                WindowManager windowManager3 = mainService.windowManager;
                if (windowManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                    throw null;
                }
                androidx.compose.ui.platform.ComposeView toolbarView2 = mainService.toolbarView;
                if (toolbarView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarView");
                    throw null;
                }
                windowManager3.updateViewLayout(toolbarView2, layoutParams);
                // An active toolbar fades to full opacity and an inactive one to half; for
                // example, toolbarActive false gives alpha 0.5, reached over 300 ms.
                float toolbarAlpha = serviceState.toolbarActive ? 1.0f : 0.5f;
                View view2 = mainService.toolbarView;
                if (view2 != null) {
                    // animate() starts from the view's current alpha, so repeated emits with the
                    // same state leave the view as it is.
                    view2.animate().alpha(toolbarAlpha).setDuration(300L).start();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("toolbarView");
                throw null;
        }
    }
}
