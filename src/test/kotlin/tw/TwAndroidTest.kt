/*
 * Robolectric tests that run app code inside an Android runtime. They cover preference reading
 * through a TaggedWrapper built around a MainService, the two state continuations that re-enter
 * that reader, and fling physics with an accessibility provider adapter. They also cover
 * committing keyboard content to a view, theme overlay wrapping, and an OverlayState node attached
 * through a modifier element in a live ComponentActivity. Each test builds its own objects from
 * the application context. The first test clears the DataStore before reading, so its defaults do
 * not depend on what earlier runs stored.
 */
package tw

import android.content.ClipDescription
import android.net.Uri
import android.os.RemoteException
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.accessibility.AccessibilityNodeProvider
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.datastore.preferences.core.*
import app.drawing.state.*
import app.overlay.TaggedWrapper
import com.shezik.drawanywhere.MainService
import ime.ContentCommitConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.AttributeSetBuilderImpl
import org.robolectric.Shadows.shadowOf
import overlay.OverlayState
import snapshot.ViewReference
import theme.ThemeUtils
import java.lang.reflect.Proxy
import java.util.concurrent.*
import kotlin.coroutines.*

@RunWith(RobolectricTestRunner::class)
class TwAndroidTest {
    // This is a getter, so each use asks Robolectric for the current test's application instead of
    // keeping one from construction.
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun preferencesReaderAndItsContinuations() = runBlocking {
        // A TaggedWrapper given 0 and a service acts as the preferences reader, and its context
        // supplies the dataStore that is read and edited here.
        val reader = TaggedWrapper(0, Robolectric.buildService(MainService::class.java).get())
        // Clearing first means every key read below falls back to its default.
        reader.context.dataStore.edit { it.clear() }
        val defaults = reader.readUiState()
        // With nothing stored, the Pen entry has a 0L colour, two zero floats and 14 as its last
        // argument.
        assertEquals(PenConfig(PenType.Pen, 0L, 0f, 0f, 14), defaults.penConfigs[PenType.Pen])
        assertTrue(defaults.canvasVisible && defaults.visibleOnStart && !defaults.autoClearCanvas)
        // With no stored position the reader yields ServiceState(7, 0L). Once a position is stored
        // it yields kind 6 instead.
        assertEquals(ServiceState(7, 0L), reader.readToolbarPosition())
        // Only the x coordinate of the toolbar is written. The expected y of 64f further down
        // therefore comes from the reader, not from this edit.
        reader.context.dataStore.edit {
            it[stringPreferencesKey("current_pen_type")] = "StrokeEraser"
            it[booleanPreferencesKey("visible_on_start")] = false
            it[booleanPreferencesKey("auto_clear_canvas")] = true
            it[stringPreferencesKey("toolbar_orientation")] = "VERTICAL"
            it[floatPreferencesKey("toolbar_position_x")] = 100f
            // The colour is stored as an ARGB int under a key named after the pen type. The reader
            // turns it into a packed Compose Color, as the expectation shows.
            it[intPreferencesKey("StrokeEraser_color")] = 0xFFFF0000.toInt()
        }
        val saved = reader.readUiState()
        assertTrue(saved.penType == PenType.StrokeEraser && saved.toolbarOrientation == ToolbarOrientation.VERTICAL)
        // No key for canvasVisible was written, yet it is expected false: it follows the stored
        // visible_on_start.
        assertTrue(!saved.canvasVisible && !saved.visibleOnStart && saved.autoClearCanvas)
        // The StrokeEraser entry expects 50 and 1 for its floats and leaves the last argument at
        // its default, unlike the Pen entry.
        assertEquals(PenConfig(PenType.StrokeEraser, Color(0xFFFF0000.toInt()).value.toLong(), 50f, 1f), saved.penConfigs[PenType.StrokeEraser])
        // Two float bit patterns are packed into one Long. x = 100f (0x42C80000) goes in the high
        // 32 bits and y = 64f (0x42800000) in the low 32, giving 0x42C8000042800000.
        val position = ServiceState(6, (100f.toRawBits().toLong() shl 32) or 64f.toRawBits().toLong())
        assertEquals(position, reader.readToolbarPosition())
        // The continuations re-enter the reader and hand its result on.
        for (make in listOf<(suspending.BaseContinuation) -> suspending.BaseContinuation>({ ReadStateContinuation(reader, it) }, { WriteStateContinuation(reader, it) })) {
            // A blocking queue lets the test wait up to five seconds for a result that may be
            // delivered on another thread.
            val result = LinkedBlockingQueue<Result<Any?>>()
            // The outer Continuation records whatever Result reaches it. Resuming the wrapped
            // continuation with Unit starts its read or write.
            make(suspending.BaseContinuation(Continuation(EmptyCoroutineContext) { result.add(it) })).resumeWith(Result.success(Unit))
            // Either continuation may hand on the position or the saved state, so both are
            // accepted. A timeout gives null and fails on the !! check, and a failed Result
            // rethrows through getOrThrow.
            assertTrue(result.poll(5, TimeUnit.SECONDS)!!.getOrThrow().let { it == position || it == saved })
        }
    }

    @Test
    fun flingAndAccessibilityKinds() {
        // A TaggedWrapper built from a Density wraps a FlingCalculation for that density.
        val fling = TaggedWrapper(Density(2f)).value as physics.FlingCalculation
        // For density 2 the expected coefficient is 2 × 386.0878 × 160 × 0.84 ≈ 103,780.4, checked
        // within 0.1.
        assertEquals(2f * 386.0878f * 160f * 0.84f, fling.physicalCoeff, 0.1f)
        // Only orderings are checked here, so the friction the wrapper chose does not matter.
        assertTrue(fling.flingDistance(4000f) > fling.flingDistance(1000f))
        assertTrue(fling.flingDuration(1000f) > 0)
        // The value of a TaggedWrapper(14) subclass is a platform AccessibilityNodeProvider, which
        // must forward to these two compat callbacks.
        val compat = object : TaggedWrapper(14) {
            override fun createAccessibilityNodeInfo(virtualViewId: Int) = AccessibilityNodeInfoCompat.obtain().apply { text = "node $virtualViewId" }
            override fun performAction(virtualViewId: Int, action: Int, arguments: android.os.Bundle?) = action == 16
        }
        val provider = compat.value as AccessibilityNodeProvider
        assertEquals("node 3", provider.createAccessibilityNodeInfo(3)!!.text)
        // 16 is the platform click action id. The override accepts only that id, so action 1
        // (focus) gives false.
        assertTrue(provider.performAction(3, 16, null))
        assertFalse(provider.performAction(3, 1, null))
    }

    // Content committed by a keyboard goes first to the view's receive-content listener, and the
    // wrapped connection is asked only when the view does not take it.
    @Test
    fun committedContentReachesView() {
        val view = View(context)
        var received: ContentInfoCompat? = null
        var handle = true
        // Returning null tells ViewCompat the payload was consumed, while returning it unchanged
        // means it was not handled. The handle flag switches between the two.
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload -> received = payload; if (handle) null else payload }
        var fallbacks = 0
        // The wrapped connection counts its calls and always refuses, so a false result means both
        // the view and the fallback declined.
        val wrapped = object : InputConnectionWrapper(null, true) {
            override fun commitContent(info: InputContentInfo, flags: Int, opts: android.os.Bundle?): Boolean { fallbacks++; return false }
        }
        val connection = ContentCommitConnection(wrapped, ViewReference(view))
        val uri = Uri.parse("content://test/image.png")
        val info = InputContentInfo(uri, ClipDescription("image", arrayOf("image/png")), Uri.parse("https://link"))
        // Flag 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION. The failing-token case below shows
        // that a grant is taken with it before the view is called.
        assertTrue(connection.commitContent(info, 1, null))
        assertEquals(uri, received!!.clip.getItemAt(0).uri)
        assertEquals(Uri.parse("https://link"), received!!.linkUri)
        // androidx.core stores the original InputContentInfo under this extras key.
        assertNotNull(received!!.extras!!.getParcelable<InputContentInfo>("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        // The view consumed the content, so the wrapped connection was never called.
        assertEquals(0, fallbacks)
        handle = false
        // With flags 0 no grant is taken. The listener hands the payload back, and the refusing
        // fallback runs once, so the result is false.
        assertFalse(connection.commitContent(info, 0, null))
        // A failed grant never reaches the view.
        val token = Class.forName("com.android.internal.inputmethod.IInputContentUriToken")
        // Every call on this proxy token throws RemoteException, so taking the URI permission
        // fails.
        val failing = Proxy.newProxyInstance(token.classLoader, arrayOf(token)) { _, _, _ -> throw RemoteException() }
        InputContentInfo::class.java.getMethod("setUriToken", token).invoke(info, failing)
        received = null
        assertFalse(connection.commitContent(info, 1, null))
        assertEquals(null, received)
        // The count is two because the failed grant still falls through to the wrapped connection,
        // after the flags-0 call.
        assertEquals(2, fallbacks)
    }

    // A theme attribute in the set yields a ContextThemeWrapper with that overlay applied. A
    // wrapper passed back with the same attributes is returned as is, and a set without the
    // attribute returns the original context.
    @Test
    fun themeOverlayWrapsOnlyWhenNeeded() {
        // Robolectric's resolver cannot name app attrs; the Resources can.
        val name = context.resources.getResourceName(ThemeUtils.styleAttrs[0])
        val resolver = object : AttributeSetBuilderImpl.ArscResourceResolver(context) {
            // Only the first style attr is renamed here. Every other id goes through the
            // resolver's usual lookup.
            override fun getResourceName(id: Int?) = if (id == ThemeUtils.styleAttrs[0]) name else super.getResourceName(id)
        }
        val attrs = object : AttributeSetBuilderImpl(resolver) {}
            .addAttribute(ThemeUtils.styleAttrs[0], "@android:style/ThemeOverlay.Material.Dark").build()
        val wrapped = ThemeUtils.wrapWithTheme(context, attrs, 0, 0) as ContextThemeWrapper
        // colorBackground resolved through the wrapper's theme must equal the value read straight
        // from the Dark overlay style.
        val background = TypedValue().also { wrapped.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }
        val overlay = context.obtainStyledAttributes(android.R.style.ThemeOverlay_Material_Dark, intArrayOf(android.R.attr.colorBackground))
        assertEquals(overlay.getColor(0, 0), background.data)
        assertSame(wrapped, ThemeUtils.wrapWithTheme(wrapped, attrs, 0, 0))
        // An empty attribute set has no theme to apply, so the same context object comes back.
        assertSame(context, ThemeUtils.wrapWithTheme(context, Robolectric.buildAttributeSet().build(), 0, 0))
    }

    // An OverlayState is attached as a Modifier.Node through a custom element inside a composed
    // activity, and the test checks that it is attached and still holds the overlay set at
    // creation.
    @Test
    fun overlayStateAttachesAsModifierNode() {
        val element = object : Modifier.Element {}
        var node: OverlayState? = null
        val holder = object : ModifierNodeElement<OverlayState>() {
            override fun create() = OverlayState().also { it.overlay = element; node = it }
            override fun update(node: OverlayState) { node.overlay = element }
            // Identity equality with a fixed hash means only this one holder instance ever
            // compares equal to itself.
            override fun hashCode() = 1
            override fun equals(other: Any?) = other === this
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(Modifier.then(holder)) }
        // Idling the main looper runs the pending composition, so the node is created and attached
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(node!!.isAttached)
        assertSame(element, node!!.overlay)
    }
}
