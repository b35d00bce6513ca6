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
    private fun v(vararg values: Float) = n.r_2(values)

    @Test
    fun springsFollowFloatSpringSpec() {
        val single = TaggedWrapper(1f, 1500f, null)
        val spring = FloatSpringSpec(1f, 1500f, 0.01f)
        val duration = single.b(v(0f), v(100f), v(0f))
        assertEquals(spring.getDurationNanos(0f, 100f, 0f), duration)
        assertEquals(spring.getValueFromNanos(duration / 4, 0f, 100f, 0f), single.f(duration / 4, v(0f), v(100f), v(0f)).a(0), 0f)
        assertEquals(100f, single.f(duration, v(0f), v(100f), v(0f)).a(0), 0.5f)
        assertFalse(single.a())
        // With a threshold each dimension gets its own spring.
        val perDimension = TaggedWrapper(1f, 1500f, v(1f, 0.001f))
        assertEquals(
            FloatSpringSpec(1f, 1500f, 0.001f).getDurationNanos(0f, 100f, 0f),
            perDimension.b(v(0f, 0f), v(100f, 100f), v(0f, 0f)),
        )
    }

    @Test
    fun depthSortedSet() {
        val set = TaggedWrapper(21)
        val deep = w0.C_2(3)
        val shallow = w0.C_2(1)
        set.p(deep)
        set.p(shallow)
        @Suppress("UNCHECKED_CAST")
        assertSame(shallow, (set.value as TreeSet<w0.C_2>).first())
        assertTrue(set.A(shallow))
        assertFalse(set.A(shallow))
        val detached = w0.C_2(2).apply { attached = false }
        assertTrue(runCatching { set.p(detached) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun dataStoreCacheKeepsNewestVersion() {
        val cache = TaggedWrapper(24)
        assertSame(storecore.UnInitializedState.instance, cache.u())
        val first = storecore.DataState("a", 1, 1)
        cache.B(first)
        cache.B(storecore.DataState("b", 2, 1))
        assertSame(first, cache.u())
        val failed = storecore.ReadExceptionState(RuntimeException(), 2)
        cache.B(failed)
        assertSame(failed, cache.u())
        val final = storecore.FinalState(RuntimeException())
        cache.B(final)
        cache.B(storecore.DataState("c", 3, 9))
        assertSame(final, cache.u())
    }

    @Test
    fun pointerProducerRemembersPointersStillDown() {
        val producer = TaggedWrapper(0)
        val shift = Offset(1f, 1f).packedValue
        val calculator = x0.t_2 { (Offset(it) - Offset(shift)).packedValue }
        fun event(time: Long, x: Float, down: Boolean): PointerInputChange {
            val at = Offset(x, 0f).packedValue
            val out = producer.z(input.MergedPointerEvent(listOf(q0.o_2(7L, time, at, at, down, 1f))), calculator)
            assertEquals(24, out.kind)
            return (out.changes as LongSparseArray<*>).get(7L) as PointerInputChange
        }
        val first = event(10, 5f, true)
        assertFalse(first.previousPressed)
        assertEquals(Offset(5f, 0f), first.previousPosition)
        val moved = event(20, 8f, true)
        assertTrue(moved.previousPressed)
        assertEquals(10L, moved.previousUptimeMillis)
        assertEquals(Offset(4f, -1f), moved.previousPosition)
        assertFalse(event(30, 8f, false).pressed)
        // Released pointers are forgotten, so the same id starts fresh.
        val again = event(40, 2f, true)
        assertFalse(again.previousPressed)
        assertEquals(40L, again.previousUptimeMillis)
    }
}
