package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.drawing.state.DataStoreHolder
import com.shezik.drawanywhere.MainActivity
import com.shezik.drawanywhere.MainService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts the app as the launcher does; the host then runs the service that MainActivity started. */
fun startApp(keepSettings: Boolean = false): ServiceController<MainService> {
    // The data store is one per process: tests start from no settings unless they test restoring them.
    // A new store in this test's empty files dir does that without waiting on the last test's store,
    // whose edits may wait forever on that test's stopped main looper.
    if (!keepSettings) DataStoreHolder.dataStoreSingleton.instance = null
    ShadowSettings.setCanDrawOverlays(true)
    Robolectric.buildActivity(MainActivity::class.java).setup()
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    val controller = Robolectric.buildService(MainService::class.java, intent).create().startCommand(0, 1)
    waitUntil { controller.get().toolbarView.width > 0 }
    return controller
}

fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle(10)
        Thread.sleep(5)
    }
}

fun boundsOfTag(view: ComposeView, tag: String): Rect =
    (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot

fun tap(view: View, x: Float, y: Float) = drag(view, listOf(x to y))

/** Presses at the first point, moves through the others and lifts at the last one. */
fun drag(view: View, points: List<Pair<Float, Float>>, buttonState: Int = 0, toolType: Int = MotionEvent.TOOL_TYPE_FINGER) {
    val start = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
        send(view, start, start + i * 16L, action, x, y, buttonState, toolType)
        idle(16)
    }
    val (x, y) = points.last()
    send(view, start, start + points.size * 16L, MotionEvent.ACTION_UP, x, y, 0, toolType)
    idle(50)
}

private fun send(view: View, down: Long, time: Long, action: Int, x: Float, y: Float, buttonState: Int, toolType: Int) {
    val props = arrayOf(MotionEvent.PointerProperties().apply { id = 0; this.toolType = toolType })
    val coords = arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f })
    val event = MotionEvent.obtain(down, time, action, 1, props, coords, 0, buttonState, 1f, 1f, 0, 0, 0, 0)
    view.dispatchTouchEvent(event)
    event.recycle()
}

/** Draws [view] into a PNG under target/ and returns the bitmap. */
fun snapshot(view: View, name: String): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return bitmap
}
