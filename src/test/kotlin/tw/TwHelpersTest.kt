/*
 * Plain JUnit tests for EventChannel and DataPointAtTime. Events sent or offered reach a collector
 * of channel in order, and offering more than the buffer holds drops the oldest. Data points
 * compare by time and by float bits.
 */
package tw

import datapoint.DataPointAtTime
import events.DoneEvent
import events.EmptyEvent
import events.EventChannel
import events.ReadyEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class TwHelpersTest {
    @Test
    fun eventChannelReachesCollector() = runBlocking {
        val events = EventChannel()
        val empty = EmptyEvent()
        val ready = ReadyEvent(empty)
        val done = DoneEvent(empty)
        // Starting UNDISPATCHED begins collection before the first send, so no event is missed.
        val received = async(start = CoroutineStart.UNDISPATCHED) { events.channel.take(2).toList() }
        events.send(ready)
        events.offer(done)
        assertEquals(listOf(ready, done), received.await())
    }

    @Test
    fun fullBufferDropsOldest() = runBlocking {
        val events = EventChannel()
        val sent = List(20) { ReadyEvent(EmptyEvent()) }
        val received = async(start = CoroutineStart.UNDISPATCHED) { events.channel.take(16).toList() }
        sent.forEach(events::offer)
        // The offers never suspend, so all 20 go in before the collector runs. It then gets the
        // newest 16, and the first four are gone.
        assertEquals(sent.drop(4), received.await())
    }

    @Test
    fun dataPointEquality() {
        fun point(time: Long, value: Float) = DataPointAtTime().apply { this.time = time; dataPoint = value }
        // NaN equals NaN while 0f and -0f differ, which is equality by float bits rather than by
        // ==.
        assertEquals(point(1, Float.NaN), point(1, Float.NaN))
        assertEquals(point(1, Float.NaN).hashCode(), point(1, Float.NaN).hashCode())
        assertNotEquals(point(1, 0f), point(1, -0f))
        assertNotEquals(point(1, 2f), point(2, 2f))
    }
}
