/*
 * Holds one of several unrelated objects in value and picks its behaviour by the integer kind
 * fixed in each constructor: spring and fling animation specs, a ContentInfo builder and the
 * ContentInfo it builds, a depth-ordered node set, a store-state holder, a map of pointers still
 * down, or the drawing service whose DataStore supplies preferences. Most methods cast value to
 * the type one kind stores, so a wrapper must be used only through the methods of its own kind.
 * All state lives in value: produceChanges updates its map on every event, tryUpdateState swaps
 * the MutableStateFlow that currentState reads, and the content setters change a builder that
 * build() turns into a new kind-10 wrapper. The companion parser turns SVG path text into PathNode
 * lists and uses another wrapper's FloatArray as a growable argument buffer.
 */
package app.overlay

import motion.VectorizedFloatSpec

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.ViewConfiguration

import androidx.collection.LongSparseArray
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.Spring
import androidx.compose.ui.graphics.vector.PathNode
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

import app.drawing.state.ServiceState
import app.drawing.state.PenConfig
import app.drawing.state.PenType
import app.drawing.state.PreferenceKeys
import app.drawing.state.ToolbarOrientation
import app.drawing.state.UiState

import com.shezik.drawanywhere.MainService

import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

import physics.SplineConstants

import motion.FiniteVectorSpec
import motion.FloatVector

import nodes.DepthNode

import storecore.FinalState
import storecore.ReadExceptionState
import storecore.StoreState
import storecore.UnInitializedState

/**
 * Multi-purpose wrapper whose behaviour depends on [kind]; [value] holds the wrapped object.
 */
open class TaggedWrapper : FiniteVectorSpec<FloatVector>, viewcompat.PlatformContentBuilder, viewcompat.ContentCompat, Flow<Any?> {
    /**
     * Each kind stores a different value type, and each method casts value to the type it expects,
     * so calling a method meant for another kind throws ClassCastException. Kind 4 holds an array
     * of springs, 5 one spring, 7 a VectorizedFloatSpec, 9 a ContentInfo.Builder, 10 a ContentInfo, 11 a list, 21
     * a TreeSet and 22 an AtomicInteger.
     */
    @JvmField
    val kind: Int

    /**
     * Set by the constructors and reassigned only by parsePathData, which swaps in a larger
     * FloatArray when the argument buffer fills. Elsewhere, the held object is changed in place.
     */
    @JvmField
    var value: Any? = null

    /** The service whose preferences the reader (kind 0) reads. */
    val context: MainService get() = value as MainService

    /**
     * Stores value as given and does not check that it matches kind. A mismatch shows up only
     * later, as an exception in the first method that casts it. This is the only constructor that
     * can place a FloatArray for parsePathData or a MainService for the preference readers.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Leaves value null, so any method that casts value to a non-null type throws until value is
     * assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 3 stores a FlingCalculation configured from the platform's scroll friction and from the
     * screen density.
     */
    constructor(density: Density) {
        kind = 3
        val friction = ViewConfiguration.getScrollFriction()
        val flingCalculator = physics.FlingCalculation(0)
        flingCalculator.friction = friction
        val densityValue = density.density
        SplineConstants.DecelerationRate
        // The coefficient scales linearly with density. For example, density 2.0 gives 2 ×
        // 386.0878 × 160 × 0.84 ≈ 103780.4.
        flingCalculator.physicalCoeff = densityValue * 386.0878f * 160.0f * 0.84f
        value = flingCalculator
    }

    /**
     * Kind 11 starts with an empty CopyOnWriteArrayList. Its iterators see a snapshot, so the list
     * can be changed while it is being iterated.
     */
    constructor(owner: Runnable) {
        kind = 11
        value = CopyOnWriteArrayList<Any?>()
        HashMap<Any?, Any?>()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds not listed here start with an empty LongSparseArray.
        when (kind) {
            // The provider is given this wrapper itself, so both objects refer to each other from
            // construction on.
            14 -> value = viewcompat.PlatformNodeProvider(this)
            // Ordering comes only from DepthOrder's comparator. TreeSet treats two nodes that the
            // comparator ranks equal as the same element, so only one of them can be held.
            21 -> value = TreeSet(nodes.DepthOrder.comparator)
            22 -> value = AtomicInteger(0)
            // currentState reports UnInitializedState.instance until the first tryUpdateState call
            // swaps in a real state.
            24 -> value = MutableStateFlow(UnInitializedState.instance)
            else -> value = LongSparseArray<Any?>()
        }
    }

    /**
     * Kind 10 is read by getClip, getFlags, getSource, getWrapped and toString. build() on a
     * kind-9 wrapper produces wrappers of this kind.
     */
    constructor(info: ContentInfo) {
        kind = 10
        value = info
    }

    /**
     * Kind 9 holds a mutable ContentInfo.Builder. setFlags, setLinkUri and setExtras change it in
     * place, so their effect reaches a payload only if they are called before build().
     */
    constructor(clip: ClipData, source: Int) {
        kind = 9
        value = ContentInfo.Builder(clip, source)
    }

    /**
     * Kind 7 wraps a VectorizedFloatSpec. The spec is built around an inner wrapper that supplies
     * the per-dimension springs the duration, value and velocity methods below delegate to.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: FloatVector?) {
        kind = 7
        Spring.DefaultDisplacementThreshold
        // With a threshold, the inner wrapper is kind 4 and holds one spring per dimension.
        // Without one, it is kind 5, and a single spring with threshold 0.01 serves every index.
        val animations = if (visibilityThreshold != null) {
            TaggedWrapper(visibilityThreshold, dampingRatio, stiffness)
        } else {
            TaggedWrapper(dampingRatio, stiffness)
        }
        value = VectorizedFloatSpec(animations)
    }

    // One spring per dimension of the visibility threshold
    constructor(visibilityThreshold: FloatVector, dampingRatio: Float, stiffness: Float) {
        kind = 4
        val size = visibilityThreshold.size()
        // Element i uses the threshold's i-th component. For example, a threshold of (0.5, 1.0)
        // gives two springs that share damping and stiffness and differ only in threshold.
        value = Array(size) { i -> FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold.get(i)) }
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 5
        // animationFor returns this one spring for any index, so the 0.01 threshold applies to
        // every dimension.
        value = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * An unattached node is reported through error() before removal is tried. The result tells
     * whether the node was present.
     */
    fun removeNode(node: DepthNode): Boolean {
        // error() throws IllegalStateException, so for an unattached node the TreeSet is never
        // touched and the method does not return.
        if (!node.isAttached()) {
            error("DepthSortedSet.remove called on an unattached node")
        }
        // TreeSet.remove locates the node through the DepthOrder comparator rather than equals. A
        // different node that the comparator ranks equal would be removed in its place.
        return (value as TreeSet<DepthNode>).remove(node)
    }

    /**
     * Keeps a DataState from going backwards. For example, if the cache holds version 3, a
     * newState of version 3 leaves it unchanged and version 4 replaces it. Any state type other
     * than the four handled ones throws NoWhenBranchMatchedException.
     */
    fun tryUpdateState(newState: StoreState) {
        val cachedState = value as MutableStateFlow<Any?>
        var current: Any?
        var updated: StoreState
        // This is a compare-and-set loop, retried until compareAndSet swaps from the value just read, so a
        // concurrent writer forces a fresh comparison.
        do {
            // The value is re-read on every pass, so after a failed compareAndSet the decision is
            // made against the state the other writer left, not the stale one.
            current = cachedState.value
            updated = current as StoreState
            // ReadExceptionState and UnInitializedState.instance are always replaced by newState.
            if (updated !is ReadExceptionState && updated != UnInitializedState.instance) {
                if (updated !is storecore.DataState) {
                    if (updated !is FinalState) {
                        // Reached only for a StoreState that is none of ReadExceptionState,
                        // UnInitializedState.instance, DataState or FinalState.
                        throw NoWhenBranchMatchedException()
                    }
                    // continue jumps to the while test with updated equal to current, so the state
                    // is left as it is and FinalState is never replaced.
                    continue
                }
                // Only a newer version replaces cached data
                if (newState.version <= updated.version) {
                    continue
                }
            }
            // Reached when the cached state is ReadExceptionState, UnInitializedState.instance, or
            // a DataState with a lower version than newState.
            updated = newState
        } while (!cachedState.compareAndSet(current, updated))
    }

    /**
     * Reports a finite animation, so callers can rely on getDurationNanos for kind 7.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Kind 7 only. This method and the getEndVelocity, getValueFromNanos and getVelocityFromNanos
     * overrides pass their arguments unchanged to the wrapped VectorizedFloatSpec.
     */
    override fun getDurationNanos(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long {
        return (value as VectorizedFloatSpec).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Kind 9 only. The ContentInfo built from the builder's current fields goes into a fresh
     * kind-10 wrapper, so the result supports the getters while this builder stays usable.
     */
    override fun build(): viewcompat.ContentPayload {
        return viewcompat.ContentPayload(TaggedWrapper((value as ContentInfo.Builder).build()))
    }

    /**
     * Kind 10 only, as are getFlags, getSource and getWrapped. Each reads a field of the stored
     * ContentInfo.
     */
    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun getEndVelocity(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        return (value as VectorizedFloatSpec).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        return (value as VectorizedFloatSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        return (value as VectorizedFloatSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * value must be a MergedPointerEvent. Its emissions reach the collector through a
     * ForwardingCollector, and the call suspends for as long as that inner collect does.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (value as input.MergedPointerEvent).collect(flows.ForwardingCollector(2, collector))
    }

    /**
     * Returns the stored ContentInfo object itself, the same one the other kind-10 getters read.
     */
    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Kind 9 only. This setter and setFlags and setExtras return nothing, so calls on the builder
     * cannot be chained.
     */
    override fun setLinkUri(uri: Uri?) {
        (value as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun setFlags(flags: Int) {
        (value as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * error() throws for an unattached node before the set is touched. For an attached node that
     * the set already holds, or one its comparator ranks equal to a held node, TreeSet.add leaves
     * the set unchanged, and its Boolean result is dropped here.
     */
    fun addNode(node: DepthNode) {
        if (!node.isAttached()) {
            error("DepthSortedSet.add called on an unattached node")
        }
        (value as TreeSet<DepthNode>).add(node)
    }

    /**
     * This does nothing by default. createAccessibilityNodeInfo, findFocus and performAction below
     * likewise return null or false unless a subclass overrides them.
     */
    open fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: AccessibilityNodeInfoCompat?, extraDataKey: String?, arguments: Bundle?) {}

    open fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    override fun setExtras(extras: Bundle?) {
        (value as ContentInfo.Builder).setExtras(extras)
    }

    /**
     * The index matters only for kind 4, where an index at or beyond the threshold's size throws
     * ArrayIndexOutOfBoundsException. Kind 5 returns its one spring for any index, and any other
     * kind must already hold a FloatAnimationSpec.
     */
    fun animationFor(index: Int): FloatAnimationSpec {
        return when (kind) {
            4 -> (value as Array<FloatSpringSpec>)[index]
            5 -> value as FloatSpringSpec
            else -> value as FloatAnimationSpec
        }
    }

    /**
     * Kind 10 prints the ContentInfo inside ContentInfoCompat{…}, and kind 21 prints the set's
     * nodes in comparator order. Every other kind uses Object's default text.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            21 -> (value as TreeSet<DepthNode>).toString()
            else -> super.toString()
        }
    }

    /**
     * Kind 24 only. It reads the current value without suspending or waiting for an update.
     */
    fun currentState(): StoreState {
        return (value as MutableStateFlow<*>).value as StoreState
    }

    /**
     * Suspends until the DataStore emits its first snapshot and reads only that one, so later
     * changes to the stored position are not seen by this call.
     */
    suspend fun readToolbarPosition(): ServiceState {
        val dataFlow = context.dataStore.data
        val preferences = dataFlow.first()
        // The packed default is 0L, so each missing coordinate falls back to 0.0f.
        val defaultPosition = ServiceState(7, 0L)
        val savedX = preferences.get(PreferenceKeys.toolbarPositionX) as Float?
        val packedDefault = defaultPosition.position
        // Float.fromBits of the high half recovers the default x. Each coordinate falls back on
        // its own, so a saved x can pair with a default y.
        val x = savedX ?: Float.fromBits((packedDefault shr 32).toInt())
        val savedY = preferences.get(PreferenceKeys.toolbarPositionY) as Float?
        val y = savedY ?: Float.fromBits((packedDefault and 0xffffffffL).toInt())
        // Both coordinates packed into one long: x in the high bits, y in the low bits
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        // The mask on y's bits stops a negative y from sign-extending into x's half. For example,
        // x = 100f and y = 0f give a long whose high half holds the bits of 100f and whose low
        // half is zero.
        return ServiceState(6, packed)
    }

    /**
     * Builds the whole UiState from one DataStore snapshot. Each preference that is missing or
     * holds an unknown enum name falls back to a default, so this method fails only if the
     * snapshot itself cannot be read.
     */
    suspend fun readUiState(): UiState {
        val dataFlow = context.dataStore.data
        val preferences = dataFlow.first()
        var penType = PenType.Pen
        // Only Pen and StrokeEraser have defaults. Any other PenType gets an entry only if at
        // least one of its preferences is saved.
        val defaultConfigs = mapOf(
            PenType.Pen to PenConfig(PenType.Pen, 0L, 0f, 0f, 14),
            PenType.StrokeEraser to PenConfig(PenType.StrokeEraser, 0L, 50.0f, 0f, 10),
        )
        listOf("undo", "clear", "tool_controls", "color_picker")
        listOf("passthrough", "redo", "settings")
        val savedPenType = preferences.get(PreferenceKeys.currentPenType) as String?
        if (savedPenType != null) {
            // valueOf throws IllegalArgumentException for a name that matches no PenType. The
            // catch below swallows it, so the Pen default stays.
            try {
                penType = PenType.valueOf(savedPenType)
            } catch (e: IllegalArgumentException) {
            }
        }
        // LinkedHashMap copies the defaults, so the map literal itself is not changed below, and
        // iteration keeps Pen and StrokeEraser first.
        val penConfigs = LinkedHashMap(defaultConfigs)
        // Preference keys are built from the enum name plus "_color", "_width" or "_alpha", so
        // renaming a PenType loses its saved settings.
        for (type in PenType.entries) {
            val colorKey = type.name + "_color"
            val savedColor = preferences.get(intPreferencesKey(colorKey)) as Int?
            val savedWidth = preferences.get(floatPreferencesKey(type.name + "_width")) as Float?
            val savedAlpha = preferences.get(floatPreferencesKey(type.name + "_alpha")) as Float?
            if (savedColor == null && savedWidth == null && savedAlpha == null) {
                // A type with none of the three keys keeps its default entry, or stays absent if
                // it has no default.
                continue
            }
            // The saved value is an ARGB int, which Color(Int) turns into Compose's packed colour
            // value.
            val color: Long = if (savedColor != null) {
                Color(savedColor).value.toLong()
            } else {
                // Missing fields fall back first to the default entry and then to a fixed value.
                // For example, a StrokeEraser with only a saved colour keeps width 50.0 and alpha
                // 0.0. A type with no default that saves only a width gets black and alpha 1.0.
                penConfigs[type]?.color ?: Color.Black.value.toLong()
            }
            val width = savedWidth ?: (penConfigs[type]?.width ?: 10.0f)
            val alpha = savedAlpha ?: (penConfigs[type]?.alpha ?: 1.0f)
            // Replacing an existing key keeps its place in the LinkedHashMap's order.
            penConfigs[type] = PenConfig(type, color, width, alpha)
        }
        // Defaults to true when unset. The same value fills several UiState fields below.
        val enabled = preferences.get(PreferenceKeys.visibleOnStart) as Boolean? ?: true
        val savedOrientation = preferences.get(PreferenceKeys.toolbarOrientation) as String?
        var orientation = ToolbarOrientation.HORIZONTAL
        if (savedOrientation != null) {
            try {
                // As with the pen type, an unknown name leaves HORIZONTAL in place.
                orientation = ToolbarOrientation.valueOf(savedOrientation)
            } catch (e: IllegalArgumentException) {
            }
        }
        // Defaults to false, so auto-clear stays off until the preference is written.
        val optedIn = preferences.get(PreferenceKeys.autoClearCanvas) as Boolean? ?: false
        // The two button lists and the empty set are literals and are not read from preferences.
        return UiState(
            enabled, false, optedIn, enabled, penType, penConfigs, orientation, enabled, false,
            listOf("undo", "clear", "tool_controls", "color_picker"),
            listOf("passthrough", "redo", "settings"), emptySet<String>(),
        )
    }

    /**
     * Without an override, every accessibility action reports that it was not handled.
     */
    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * value must be a LongSparseArray that maps pointer ids to the previous state of pointers still down.
     */
    fun produceChanges(pointerEvent: input.MergedPointerEvent, positionCalculator: pointerdata.PositionCalculation): input.MergedPointerEvent {
        val previousData = value as LongSparseArray<Any?>
        val pointers = pointerEvent.pointers as List<*>
        // Sized for one change per pointer. If an id repeats within the event, put overwrites the
        // earlier change.
        val changes = LongSparseArray<Any?>(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val pointer = pointers[i] as pointerdata.PointerEventData
            val id = pointer.id
            val previous = previousData.get(id) as pointerdata.PointerData?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // On a pointer's first appearance, its current time and position stand in for the
            // previous ones and previousDown is false. So a pointer first seen pressed yields a
            // press with no movement.
            if (previous == null) {
                previousTime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                previousTime = previous.uptime
                previousDown = previous.down
                // The remembered position is stored in screen coordinates and converted through
                // the current layout. This puts previous and current positions in the same local
                // frame even if the target moved between events.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
            }
            val pointerId = pointer.id
            changes.put(
                pointerId,
                pointerdata.pointerChange(
                    pointerId, pointer.uptime, pointer.position, pointer.down, pointer.pressure, previousTime, previousPosition,
                    previousDown, pointer.type, pointer.historical, pointer.scrollDelta, pointer.originalEventPosition,
                ),
            )
            val down = pointer.down
            // Only pointers still down are remembered for the next event
            if (down) {
                // Each entry stores the pointer's uptime, screen position and down flag, which
                // become the previous values for the next event with this id.
                previousData.put(id, pointerdata.PointerData(pointer.uptime, pointer.positionOnScreen, down))
            } else {
                // When a pointer is released, its entry is dropped, so a later event reusing the
                // id is treated as a fresh pointer.
                previousData.remove(id)
            }
        }
        // The returned event carries the new changes together with the event they were derived
        // from.
        return input.MergedPointerEvent(24, changes, pointerEvent)
    }

    companion object {
        /**
         * Parses SVG path data into path nodes, using [parser]'s float array as the argument buffer.
         */
        @JvmStatic
        fun parsePathData(parser: TaggedWrapper, pathData: String): ArrayList<Any> {
            // parser.value must be a FloatArray of at least one element. It is written before the
            // growth check, and a larger array is swapped in whenever it fills.
            val nodes = ArrayList<Any>()
            var end = pathData.length
            var index = 0
            // Any char at or below a space counts as whitespace here, including control
            // characters, at both ends of the text.
            while (index < end && pathData[index] <= ' ') {
                index++
            }
            while (end > index && pathData[end - 1] <= ' ') {
                end--
            }
            var count = 0
            // Each pass handles one command letter and the numbers that follow it, until the
            // trimmed end is reached.
            while (index < end) {
                var command = '\u0000'
                var cursor = index
                // Find the next command letter; 'e' and 'E' belong to numbers
                while (true) {
                    cursor = index + 1
                    command = pathData[index]
                    val lowered = command.code or 0x20
                    // OR with 0x20 folds ASCII uppercase to lowercase. The product is at most zero
                    // only when that code lies between 'a' and 'z'. Characters skipped while
                    // searching for a letter are dropped without error.
                    if ((lowered - 122) * (lowered - 97) <= 0 && lowered != 101) {
                        break
                    }
                    if (cursor >= end) {
                        // If no letter remains, the text after the last command is ignored and the
                        // outer loop ends.
                        command = '\u0000'
                        break
                    }
                    index = cursor
                }
                if (command != '\u0000') {
                    // Z and z take no numbers and skip the number reading. count is not reset for
                    // them, but their branch never reads it.
                    if ((command.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            // Whitespace before each number is passed over here, and commas after
                            // it are skipped below.
                            if (cursor < end && pathData[cursor] <= ' ') {
                                cursor++
                                continue
                            }
                            val countBefore = count
                            // High 32 bits: position after the number; low 32 bits: float bits (NaN if none)
                            val result: Long = run parse@{
                                // Each early return packs the cursor position with a NaN, and NaN
                                // ends the current command's argument list.
                                if (cursor == end) {
                                    return@parse (cursor.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = pathData[cursor]
                                val isNegative = ch == '-'
                                val numberStart: Int
                                if (isNegative) {
                                    numberStart = cursor + 1
                                    if (numberStart == end) {
                                        return@parse (numberStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = pathData[numberStart]
                                    // After '-', a digit or '.' must follow, otherwise NaN is
                                    // returned with the cursor just past the sign.
                                    if ((ch - '0').toChar() >= '\n' && ch != '.') {
                                        return@parse (numberStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    numberStart = cursor
                                }
                                val strLength = pathData.length
                                var signBits = 0L
                                var integerEnd = numberStart
                                var significand = 0L
                                while (integerEnd != end) {
                                    val digit = ch - '0'
                                    // digit.toChar() >= '\n' holds for anything outside 0..9,
                                    // because a negative difference wraps to a large char value.
                                    if (digit.toChar() >= '\n') {
                                        break
                                    }
                                    // With more than 19 digits the running value can wrap. The
                                    // digitCount > 19 path below then rebuilds it from the text.
                                    significand = significand * 10L + digit
                                    if (++integerEnd < strLength) {
                                        ch = pathData[integerEnd]
                                    } else {
                                        ch = '\u0000'
                                    }
                                }
                                // At this point digitCount holds only the integer digits. The
                                // fraction digits are added once the exponent is known.
                                var digitCount = integerEnd - numberStart
                                var fractionEnd: Int
                                val fractionStart: Int
                                var exponent: Int
                                if (integerEnd != end && ch == '.') {
                                    fractionStart = integerEnd + 1
                                    fractionEnd = fractionStart
                                    // Reads four fraction digits at once
                                    while (end - fractionEnd >= 4) {
                                        // Four UTF-16 chars are packed into 16-bit lanes.
                                        // fourDigits is negative when any of them is not a digit,
                                        // and then the one-at-a-time loop below takes over.
                                        val chunk = pathData[fractionEnd].code.toLong() or
                                            (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                            (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                            (pathData[fractionEnd + 3].code.toLong() shl 48)
                                        val chunkMinusZeros = chunk - 13511005043687472L
                                        val fourDigits =
                                            if ((((chunk + 19703549022044230L) or chunkMinusZeros) and
                                                    0x7f007f007f007fL.inv()) != 0L
                                            ) {
                                                -1
                                            } else {
                                                ((chunkMinusZeros * 281475406208040961L) ushr 48).toInt()
                                            }
                                        if (fourDigits < 0) {
                                            break
                                        }
                                        // Four fraction digits are appended at once. For example,
                                        // ".1234" adds 1234 in one step.
                                        significand = significand * 10000L + fourDigits
                                        fractionEnd += 4
                                    }
                                    ch = if (fractionEnd < strLength) pathData[fractionEnd] else '\u0000'
                                    while (fractionEnd != end) {
                                        val digit = ch - '0'
                                        if (digit.toChar() >= '\n') {
                                            break
                                        }
                                        significand = significand * 10L + digit
                                        if (++fractionEnd < strLength) {
                                            ch = pathData[fractionEnd]
                                        } else {
                                            ch = '\u0000'
                                        }
                                    }
                                    // Each fraction digit lowers the exponent by one. For example,
                                    // "12.345" gives significand 12345, exponent -3 and digitCount
                                    // 5.
                                    exponent = fractionStart - fractionEnd
                                    digitCount -= exponent
                                } else {
                                    fractionEnd = integerEnd
                                    fractionStart = fractionEnd
                                    exponent = 0
                                }
                                // A lone "." or "-." has no digits. It yields NaN, which ends the
                                // argument list.
                                if (digitCount == 0) {
                                    return@parse (fractionEnd.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var exponentEnd: Int
                                var explicitExponent: Int
                                // An 'e' or 'E' directly after the digits starts an exponent with
                                // an optional '+' or '-'. Its value is added to the fraction's
                                // negative exponent.
                                if ((ch.code or 0x20) == 101) {
                                    exponentEnd = fractionEnd + 1
                                    val signChar = if (exponentEnd < strLength) pathData[exponentEnd] else '\u0000'
                                    val exponentNegative = signChar == '-'
                                    if (exponentNegative || signChar == '+') {
                                        exponentEnd = fractionEnd + 2
                                    }
                                    var exponentDigit = pathData[exponentEnd].code
                                    explicitExponent = 0
                                    while (exponentEnd != end) {
                                        exponentDigit -= 48
                                        if (exponentDigit.toChar() >= '\n') {
                                            break
                                        }
                                        // Further digits are skipped once the value reaches 1024.
                                        // This keeps the exponent well inside Int range, and such
                                        // values land outside every fast range below.
                                        if (explicitExponent < 1024) {
                                            explicitExponent = explicitExponent * 10 + exponentDigit
                                        }
                                        exponentDigit = if (++exponentEnd < strLength) pathData[exponentEnd].code else 0
                                    }
                                    if (exponentNegative) {
                                        explicitExponent = -explicitExponent
                                    }
                                    exponent += explicitExponent
                                } else {
                                    exponentEnd = fractionEnd
                                    explicitExponent = 0
                                }
                                var tooManyDigits = false
                                // More than 19 digits may not fit in the 64-bit significand, so
                                // leading zeros are discounted first.
                                if (digitCount > 19) {
                                    // Leading zeros do not count as significant digits
                                    var zeroChar = pathData[numberStart]
                                    var zeroIndex = numberStart
                                    // Leading '0' characters are counted off, and dots are passed
                                    // over without being counted.
                                    while (exponentEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                                        if (zeroChar == '0') {
                                            digitCount--
                                        }
                                        zeroIndex++
                                        zeroChar = if (zeroIndex < strLength) pathData[zeroIndex] else '\u0000'
                                    }
                                    if (digitCount > 19) {
                                        // Keep only as many digits as fit and adjust the exponent
                                        var integerDigit = pathData[numberStart].code
                                        var digitIndex = numberStart
                                        significand = 0L
                                        // Digits are read again until the significand reaches
                                        // 10^18, which keeps at most 19 digits.
                                        while (digitIndex != integerEnd &&
                                            java.lang.Long.compareUnsigned(significand, 1000000000000000000L) < 0
                                        ) {
                                            integerDigit -= 48
                                            significand = significand * 10L + integerDigit
                                            if (++digitIndex < strLength) {
                                                integerDigit = pathData[digitIndex].code
                                            } else {
                                                integerDigit = 0
                                            }
                                        }
                                        if (java.lang.Long.compareUnsigned(significand, 1000000000000000000L) >= 0) {
                                            // When the integer part alone fills the significand,
                                            // the exponent counts the integer digits that were
                                            // dropped. For example, 25 integer digits with 19 kept
                                            // give exponent 6 plus any explicit exponent.
                                            exponent = integerEnd - digitIndex + explicitExponent
                                        } else {
                                            // Otherwise, reading continues into the fraction
                                            // digits until the significand fills or the fraction
                                            // ends.
                                            var fractionDigit = pathData[fractionStart].code
                                            var fractionIndex = fractionStart
                                            while (fractionIndex != fractionEnd &&
                                                java.lang.Long.compareUnsigned(significand, 1000000000000000000L) < 0
                                            ) {
                                                fractionDigit -= 48
                                                significand = significand * 10L + fractionDigit
                                                if (++fractionIndex < strLength) {
                                                    fractionDigit = pathData[fractionIndex].code
                                                } else {
                                                    fractionDigit = 0
                                                }
                                            }
                                            // Each fraction digit kept lowers the exponent by one.
                                            // Fraction digits not read are dropped.
                                            exponent = fractionStart - fractionIndex + explicitExponent
                                        }
                                        // Truncated significands never take the exact fast path
                                        // below.
                                        tooManyDigits = true
                                    }
                                }
                                val positionBits: Long
                                val floatBits: Int
                                // For example, "1.5" gives 15 / 10 = 1.5f, and "-2e3" gives 2 ×
                                // 1000 = 2000, then negated.
                                if (-10 <= exponent && exponent < 11 && !tooManyDigits &&
                                    java.lang.Long.compareUnsigned(significand, 16777216L) <= 0
                                ) {
                                    // Exact: significand and power of ten are both representable as floats
                                    val asFloat = significand.toFloat()
                                    val powersOfTen = parsing.FloatTables.powersOfTen
                                    var parsed = if (exponent < 0) {
                                        asFloat / powersOfTen[-exponent]
                                    } else {
                                        asFloat * powersOfTen[exponent]
                                    }
                                    if (isNegative) {
                                        parsed = -parsed
                                    }
                                    positionBits = exponentEnd.toLong() shl 32
                                    floatBits = parsed.toRawBits()
                                } else if (significand == 0L) {
                                    positionBits = exponentEnd.toLong() shl 32
                                    floatBits = (if (isNegative) -0.0f else 0.0f).toRawBits()
                                } else if (-126 <= exponent && exponent < 128) {
                                    // Eisel-Lemire: multiply by a 64-bit power of ten, fall back when ambiguous
                                    val powerOfTen = parsing.FloatTables.mantissa64[exponent + 325]
                                    // Shifting by the leading zero count puts the significand's
                                    // top bit at bit 63, and shift remembers by how much.
                                    val leadingZeros = java.lang.Long.numberOfLeadingZeros(significand)
                                    val normalized = significand shl leadingZeros
                                    val low = normalized and 0xffffffffL
                                    val high = normalized ushr 32
                                    val powerLow = powerOfTen and 0xffffffffL
                                    val powerHigh = powerOfTen ushr 32
                                    // The 128-bit product is assembled from 32-bit halves, and
                                    // upper keeps its top 64 bits.
                                    val cross = powerHigh * low
                                    val upper = high * powerHigh +
                                        ((high * powerLow + ((low * powerLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                        (cross ushr 32)
                                    val upperBit = (upper ushr 63).toInt()
                                    // Whether or not the product's top bit is set, this keeps 54
                                    // significant bits: 53 for a double plus one for rounding.
                                    val mantissa = upper ushr (upperBit + 9)
                                    var shift = leadingZeros + (upperBit xor 1)
                                    val lowBits = upper and 0x1ffL
                                    // Low bits that are all ones, or all zeros next to certain
                                    // mantissa patterns, leave rounding undecided. Those cases go
                                    // to String.toFloat below.
                                    if (lowBits != 511L && (lowBits != 0L || (3L and mantissa) != 1L)) {
                                        // Adding 1 and dropping the extra bit rounds half up. A
                                        // carry to 2^53 resets the mantissa to 2^52 and raises the
                                        // exponent by one.
                                        var rounded = (mantissa + 1L) ushr 1
                                        if (rounded >= 9007199254740992L) {
                                            shift--
                                            rounded = 4503599627370496L
                                        }
                                        // Clears the implicit leading bit, which the double format
                                        // does not store.
                                        val mantissaBits = rounded and 0x10000000000000L.inv()
                                        val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                        // Only biased exponents for normal doubles are assembled
                                        // here. Anything else is parsed from the text.
                                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                            val bits = (biasedExponent shl 52) or mantissaBits
                                            if (isNegative) {
                                                signBits = Long.MIN_VALUE
                                            }
                                            val parsed = java.lang.Double.longBitsToDouble(bits or signBits).toFloat()
                                            positionBits = exponentEnd.toLong() shl 32
                                            floatBits = parsed.toRawBits()
                                        } else {
                                            // The substring starts at cursor, so it includes a
                                            // leading '-', and it ends after any exponent digits.
                                            val text = pathData.substring(cursor, exponentEnd)
                                            val parsed = text.toFloat()
                                            positionBits = exponentEnd.toLong() shl 32
                                            floatBits = parsed.toRawBits()
                                        }
                                    } else {
                                        val text = pathData.substring(cursor, exponentEnd)
                                        val parsed = text.toFloat()
                                        positionBits = exponentEnd.toLong() shl 32
                                        floatBits = parsed.toRawBits()
                                    }
                                } else {
                                    // Decimal exponents outside -126..127 are parsed from the
                                    // text.
                                    val text = pathData.substring(cursor, exponentEnd)
                                    val parsed = text.toFloat()
                                    positionBits = exponentEnd.toLong() shl 32
                                    floatBits = parsed.toRawBits()
                                }
                                positionBits or (floatBits.toLong() and 0xffffffffL)
                            }
                            // The high half holds the resume position and the low half holds the
                            // float bits.
                            cursor = (result ushr 32).toInt()
                            val number = Float.fromBits((result and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                val buffer = parser.value as FloatArray
                                count = countBefore + 1
                                buffer[countBefore] = number
                                // The buffer grows after the write, so there is always room for
                                // the next number. For example, size 1 grows to 2 after the first
                                // number.
                                if (count >= buffer.size) {
                                    val grown = FloatArray(count * 2)
                                    parser.value = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                            } else {
                                // NaN stores nothing, so count stays at the number of values
                                // actually read.
                                count = countBefore
                            }
                            // Any run of commas is accepted between numbers.
                            while (cursor < end && pathData[cursor] == ',') {
                                cursor++
                            }
                            // The loop stops at the end of the text, or at the first place no
                            // number could be read.
                            if (cursor >= end || number.isNaN()) {
                                break
                            }
                        }
                    }
                    // The next command search begins right after the last character consumed.
                    index = cursor
                    val buffer = parser.value as FloatArray
                    // An unhandled letter such as 'B' throws IllegalArgumentException, and no
                    // partial list is returned. Each branch forms nodes only from complete
                    // argument groups, and leftover values are dropped.
                    when (command) {
                        'A' -> {
                            // Seven values make one arc. The fourth and fifth are flags, and any
                            // non-zero value, including -0.0, counts as true. For example, nine
                            // values give one arc, and the last two are dropped.
                            for (offset in 0..(count - 7) step 7) {
                                nodes.add(
                                    PathNode.ArcTo(
                                        buffer[offset], buffer[offset + 1], buffer[offset + 2],
                                        java.lang.Float.compare(buffer[offset + 3], 0.0f) != 0,
                                        java.lang.Float.compare(buffer[offset + 4], 0.0f) != 0,
                                        buffer[offset + 5], buffer[offset + 6],
                                    ),
                                )
                            }
                        }
                        'C' -> {
                            // Six values make one cubic curve. The Q, S, T and L branches and
                            // their lowercase forms group values the same way, in fours or twos.
                            for (offset in 0..(count - 6) step 6) {
                                nodes.add(
                                    PathNode.CurveTo(
                                        buffer[offset], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3],
                                        buffer[offset + 4], buffer[offset + 5],
                                    ),
                                )
                            }
                        }
                        'H' -> {
                            // Every value becomes its own horizontal line. V and the lowercase
                            // forms do the same.
                            for (offset in 0..(count - 1)) {
                                nodes.add(PathNode.HorizontalTo(buffer[offset]))
                            }
                        }
                        'L' -> {
                            for (offset in 0..(count - 2) step 2) {
                                nodes.add(PathNode.LineTo(buffer[offset], buffer[offset + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair moves, and every later pair draws a line. For
                            // example, "M 0 0 10 10" gives MoveTo(0,0) then LineTo(10,10).
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(PathNode.MoveTo(buffer[0], buffer[1]))
                                for (offset in 2..last step 2) {
                                    nodes.add(PathNode.LineTo(buffer[offset], buffer[offset + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (offset in 0..(count - 4) step 4) {
                                nodes.add(PathNode.QuadTo(buffer[offset], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3]))
                            }
                        }
                        'S' -> {
                            for (offset in 0..(count - 4) step 4) {
                                nodes.add(PathNode.ReflectiveCurveTo(buffer[offset], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3]))
                            }
                        }
                        'T' -> {
                            for (offset in 0..(count - 2) step 2) {
                                nodes.add(PathNode.ReflectiveQuadTo(buffer[offset], buffer[offset + 1]))
                            }
                        }
                        'V' -> {
                            for (offset in 0..(count - 1)) {
                                nodes.add(PathNode.VerticalTo(buffer[offset]))
                            }
                        }
                        'Z', 'z' -> {
                            // Close carries no arguments, so any numbers right after Z would be
                            // searched for a command letter and skipped.
                            nodes.add(PathNode.Close)
                        }
                        'a' -> {
                            // Relative forms mirror the absolute branches above with the same
                            // group sizes.
                            for (offset in 0..(count - 7) step 7) {
                                nodes.add(
                                    PathNode.RelativeArcTo(
                                        buffer[offset], buffer[offset + 1], buffer[offset + 2],
                                        java.lang.Float.compare(buffer[offset + 3], 0.0f) != 0,
                                        java.lang.Float.compare(buffer[offset + 4], 0.0f) != 0,
                                        buffer[offset + 5], buffer[offset + 6],
                                    ),
                                )
                            }
                        }
                        'c' -> {
                            for (offset in 0..(count - 6) step 6) {
                                nodes.add(
                                    PathNode.RelativeCurveTo(
                                        buffer[offset], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3],
                                        buffer[offset + 4], buffer[offset + 5],
                                    ),
                                )
                            }
                        }
                        'h' -> {
                            for (offset in 0..(count - 1)) {
                                nodes.add(PathNode.RelativeHorizontalTo(buffer[offset]))
                            }
                        }
                        'l' -> {
                            for (offset in 0..(count - 2) step 2) {
                                nodes.add(PathNode.RelativeLineTo(buffer[offset], buffer[offset + 1]))
                            }
                        }
                        'm' -> {
                            // The first pair is a relative move, and every later pair becomes a
                            // relative line.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(PathNode.RelativeMoveTo(buffer[0], buffer[1]))
                                for (offset in 2..last step 2) {
                                    nodes.add(PathNode.RelativeLineTo(buffer[offset], buffer[offset + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (offset in 0..(count - 4) step 4) {
                                nodes.add(PathNode.RelativeQuadTo(buffer[offset], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3]))
                            }
                        }
                        's' -> {
                            for (offset in 0..(count - 4) step 4) {
                                nodes.add(PathNode.RelativeReflectiveCurveTo(buffer[offset], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3]))
                            }
                        }
                        't' -> {
                            for (offset in 0..(count - 2) step 2) {
                                nodes.add(PathNode.RelativeReflectiveQuadTo(buffer[offset], buffer[offset + 1]))
                            }
                        }
                        'v' -> {
                            for (offset in 0..(count - 1)) {
                                nodes.add(PathNode.RelativeVerticalTo(buffer[offset]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                } else {
                    // With no command found, index moves to the end and the outer loop stops.
                    index = cursor
                }
            }
            // Nodes appear in the order of the commands and their argument groups in the text.
            return nodes
        }
    }
}
