package app

import android.app.AlertDialog
import com.shezik.drawanywhere.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.io.File

/**
 * Plays the host's part only: launches MainActivity as the launcher does, runs the service it
 * starts, and writes a PNG of each overlay window into target/. -Doverlay.denied=true denies the
 * overlay permission instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        if (System.getProperty("overlay.denied") == "true") {
            ShadowSettings.setCanDrawOverlays(false)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            println("Overlay permission denied: the app shows its dialog (showing=${dialog.isShowing})")
            return
        }
        val service = startApp().get()
        idle(500)
        snapshot(service.toolbarView, "toolbar")
        snapshot(service.canvasView, "canvas")
        println("Toolbar window: " + File("target/toolbar.png").absolutePath)
        println("Canvas window: " + File("target/canvas.png").absolutePath)
    }
}
