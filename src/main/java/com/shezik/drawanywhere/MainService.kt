/*
 * Runs the overlay as a started service. onCreate loads saved state synchronously and builds the
 * ToolbarViewModel through a factory bound to owner. It then adds a full-screen canvas window and
 * a toolbar window anchored at the top left, each a ComposeView tied to owner's lifecycle,
 * view-model store and saved-state registry. Coroutines on owner's lifecycle scope and on the view
 * model's scope keep the windows following the state. The toolbar is re-clamped onto the screen
 * when its size or the configuration changes, and onDestroy removes both windows before destroying
 * the lifecycle and clearing the store.
 */
package com.shezik.drawanywhere

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.drawing.state.DataStoreHolder
import app.drawing.state.OverlayRestarter
import app.drawing.state.OverlayStarter
import app.drawing.state.PreferencesLoader
import app.drawing.state.ServiceOwner
import app.drawing.state.ServiceState
import app.drawing.state.ToolbarContent
import app.drawing.state.ToolbarController
import app.drawing.state.ToolbarViewModel
import app.drawing.state.UiState
import app.drawing.state.ViewModelCollector
import app.overlay.TaggedWrapper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The overlay: a full-screen canvas window and a toolbar window over other apps, both driven by one
 * ToolbarViewModel that lives in [owner]'s view-model store.
 */
class MainService : Service() {
    lateinit var windowManager: WindowManager
    lateinit var canvasView: ComposeView
    lateinit var toolbarView: ComposeView
    lateinit var viewModel: ToolbarViewModel
    lateinit var controller: ToolbarController
    lateinit var preferencesMgr: TaggedWrapper
    lateinit var canvasParams: WindowManager.LayoutParams
    lateinit var toolbarParams: WindowManager.LayoutParams
    val owner = ServiceOwner()

    @JvmField val viewModelStore: ViewModelStore = owner.viewModelStore

    val dataStore: DataStore<Preferences> get() = DataStoreHolder.getDataStore(this)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The registry is attached and restored before the lifecycle moves to RESUMED, which is
        // the order the registry requires.
        owner.savedStateRegistryController.performAttach()
        owner.savedStateRegistryController.performRestore(null)
        owner.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        preferencesMgr = TaggedWrapper(0, this)
        // Blocks the main thread until the preferences are read, so the view model starts from
        // saved state rather than from defaults.
        val (uiState, serviceState) = runBlocking { PreferencesLoader(this@MainService)(this) }
        controller = ToolbarController()
        val factory = viewModelFactory {
            // The initializer runs only if owner's store has no ToolbarViewModel yet.
            initializer { ToolbarViewModel(controller, preferencesMgr, uiState as UiState, serviceState as ServiceState, null) }
        }
        viewModel = ViewModelProvider(owner, factory)[ToolbarViewModel::class.java]

        canvasView = overlayView(ToolbarContent(this, 0))
        toolbarView = overlayView(ToolbarContent(this, 1))
        // FLAG_NOT_FOCUSABLE keeps key input going to the app beneath; TRANSLUCENT lets the window
        // have transparent parts.
        canvasParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        )
        // TOP or START makes x and y offsets from the top-left corner, the frame that
        // clampToScreen works in.
        toolbarParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.TOP or Gravity.START }
        windowManager.addView(canvasView, canvasParams)
        windowManager.addView(toolbarView, toolbarParams)
        // A new toolbar size (orientation, content) may push it past an edge.
        toolbarView.addOnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
            if (r - l != or - ol || b - t != ob - ot) reclamp()
        }

        val scope = owner.lifecycle.coroutineScope
        // Both launches end when the lifecycle reaches DESTROYED in onDestroy; the collector on
        // viewModelScope ends when the store is cleared.
        scope.launch { OverlayStarter(this@MainService, canvasParams)(this) }
        scope.launch { OverlayRestarter(this@MainService, toolbarParams)(this) }
        viewModel.viewModelScope.launch { ViewModelCollector(viewModel)(this) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        reclamp()
    }

    override fun onDestroy() {
        // The windows come off first, before the lifecycle is destroyed and the store is cleared,
        // which cancels the coroutines that update them.
        windowManager.removeView(canvasView)
        windowManager.removeView(toolbarView)
        owner.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        owner.viewModelStore.clear()
        super.onDestroy()
    }

    private fun overlayView(content: ToolbarContent): ComposeView = ComposeView(this).apply {
        // A ComposeView outside an activity needs these owners set on it, or composition finds no
        // lifecycle when the window attaches.
        setViewTreeLifecycleOwner(owner)
        setViewTreeViewModelStoreOwner(owner)
        setViewTreeSavedStateRegistryOwner(owner)
        // ToolbarContent's kind doubles as the composable lambda's key: 0 for the canvas and 1 for
        // the toolbar.
        @Suppress("UNCHECKED_CAST")
        setContent(composableLambdaInstance(content.kind, true, content) as @Composable () -> Unit)
    }

    private fun reclamp() {
        clampToScreen(toolbarParams, viewModel.serviceStateFlow.value, windowManager, toolbarView, viewModel)
        // Applies the clamped x and y to the live window.
        windowManager.updateViewLayout(toolbarView, toolbarParams)
    }

    companion object {
        @JvmField val defaultValue = 0

        /**
         * Puts the toolbar window at the state's position, moved just enough to keep all of it on
         * screen; a moved or not yet validated position goes back to the view model as validated.
         */
        @JvmStatic
        fun clampToScreen(params: WindowManager.LayoutParams, state: ServiceState, windowManager: WindowManager, toolbar: View, viewModel: ToolbarViewModel) {
            val screen = toolbar.resources.displayMetrics
            // Each axis is clamped to 0 through screen size minus toolbar size. A screen 1080 wide
            // and a toolbar 300 wide allow 0 to 780, so x 900 becomes 780; a toolbar wider than
            // the screen gives a maximum of 0, pinning x to 0.
            val position = Offset(state.position)
            val clamped = Offset(
                position.x.coerceIn(0f, maxOf(0, screen.widthPixels - toolbar.width).toFloat()),
                position.y.coerceIn(0f, maxOf(0, screen.heightPixels - toolbar.height).toFloat()),
            )
            // toInt drops the fractional part.
            params.x = clamped.x.toInt()
            params.y = clamped.y.toInt()
            // Writes back only when the position moved or was never validated, and stores it with
            // the validated flag set.
            if (clamped != position || !state.positionValidated) {
                viewModel.serviceStateMutable.update { ServiceState.`copy$default`(it, clamped.packedValue, true, false, 4) }
            }
        }
    }
}
