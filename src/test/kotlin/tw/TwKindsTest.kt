/*
 * JVM tests of four TaggedWrapper kinds, each chosen by constructor arguments. A spring spec over
 * FloatVector is matched against Compose's FloatSpringSpec, and a depth-sorted node set is
 * checked. A state cache must keep only newer states, and a pointer change producer keeps records
 * for pointers still down.
 */
package tw

import androidx.collection.LongSparseArray
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.overlay.TaggedWrapper
import org.junit.Assert.*
import org.junit.Test
import java.util.TreeSet

class TwKindsTest {
    private fun v(vararg values: Float) = motion.FloatVector(values)

    @Test
    fun springsFollowFloatSpringSpec() {
        // A null threshold vector behaves like one FloatSpringSpec with a visibility threshold of
        // 0.01 for every dimension.
        val single = TaggedWrapper(1f, 1500f, null)
        val spring = FloatSpringSpec(1f, 1500f, 0.01f)
        val duration = single.getDurationNanos(v(0f), v(100f), v(0f))
        assertEquals(spring.getDurationNanos(0f, 100f, 0f), duration)
        // A quarter of the way through, the value must equal FloatSpringSpec's exactly (delta 0).
        assertEquals(spring.getValueFromNanos(duration / 4, 0f, 100f, 0f), single.getValueFromNanos(duration / 4, v(0f), v(100f), v(0f)).get(0), 0f)
        // At the full duration the spring need only be within half a unit of its target of 100.
        assertEquals(100f, single.getValueFromNanos(duration, v(0f), v(100f), v(0f)).get(0), 0.5f)
        assertFalse(single.isInfinite())
        // With a threshold each dimension gets its own spring.
        val perDimension = TaggedWrapper(1f, 1500f, v(1f, 0.001f))
        assertEquals(
            FloatSpringSpec(1f, 1500f, 0.001f).getDurationNanos(0f, 100f, 0f),
            perDimension.getDurationNanos(v(0f, 0f), v(100f, 100f), v(0f, 0f)),
        )
    }

    @Test
    fun depthSortedSet() {
        // A TaggedWrapper(21) wraps a TreeSet of DepthNode.
        val set = TaggedWrapper(21)
        val deep = nodes.DepthNode(3)
        val shallow = nodes.DepthNode(1)
        set.addNode(deep)
        set.addNode(shallow)
        @Suppress("UNCHECKED_CAST")
        assertSame(shallow, (set.value as TreeSet<nodes.DepthNode>).first())
        assertTrue(set.removeNode(shallow))
        // A second removal of the same node reports false.
        assertFalse(set.removeNode(shallow))
        val detached = nodes.DepthNode(2).apply { attached = false }
        // Adding a node whose isAttached is false throws IllegalStateException.
        assertTrue(runCatching { set.addNode(detached) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun dataStoreCacheKeepsNewestVersion() {
        // A TaggedWrapper(24) is a state cache that starts at UnInitializedState.
        val cache = TaggedWrapper(24)
        assertSame(storecore.UnInitializedState.instance, cache.currentState())
        val first = storecore.DataState("a", 1, 1)
        cache.tryUpdateState(first)
        cache.tryUpdateState(storecore.DataState("b", 2, 1))
        // "b" carries the same last argument (1) as "a", so it is ignored and "a" stays. The
        // exception state with 2 then replaces it.
        assertSame(first, cache.currentState())
        val failed = storecore.ReadExceptionState(RuntimeException(), 2)
        cache.tryUpdateState(failed)
        assertSame(failed, cache.currentState())
        val final = storecore.FinalState(RuntimeException())
        cache.tryUpdateState(final)
        cache.tryUpdateState(storecore.DataState("c", 3, 9))
        // Once a FinalState is held, even a DataState with a higher last argument (9) leaves it in
        // place.
        assertSame(final, cache.currentState())
    }

    @Test
    fun pointerProducerRemembersPointersStillDown() {
        val producer = TaggedWrapper(0)
        val shift = Offset(1f, 1f).packedValue
        // The calculator maps a position p to p − (1, 1).
        val calculator = pointerdata.PositionCalculation { (Offset(it) - Offset(shift)).packedValue }
        fun event(time: Long, x: Float, down: Boolean): PointerInputChange {
            val at = Offset(x, 0f).packedValue
            val out = producer.produceChanges(input.MergedPointerEvent(listOf(pointerdata.PointerEventData(7L, time, at, at, down, 1f))), calculator)
            // Every output is kind 24, with its changes keyed by pointer id.
            assertEquals(24, out.kind)
            return (out.changes as LongSparseArray<*>).get(7L) as PointerInputChange
        }
        val first = event(10, 5f, true)
        assertFalse(first.previousPressed)
        // No earlier record exists for id 7, so previousPosition is the event's own (5, 0),
        // without passing through the calculator.
        assertEquals(Offset(5f, 0f), first.previousPosition)
        val moved = event(20, 8f, true)
        assertTrue(moved.previousPressed)
        assertEquals(10L, moved.previousUptimeMillis)
        // The remembered (5, 0) does go through the calculator: (5 − 1, 0 − 1) = (4, −1).
        assertEquals(Offset(4f, -1f), moved.previousPosition)
        assertFalse(event(30, 8f, false).pressed)
        // Released pointers are forgotten, so the same id starts fresh.
        val again = event(40, 2f, true)
        assertFalse(again.previousPressed)
        // A fresh pointer's previous time is its own time, 40, not the release time of 30.
        assertEquals(40L, again.previousUptimeMillis)
    }
}
