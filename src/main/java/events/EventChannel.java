/*
 * Event bus backed by a MutableSharedFlow with no replay and a 16-event buffer that drops the
 * oldest event when full, so emitters never wait. Events emitted while no collector is subscribed
 * are lost.
 */
package events;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;

public final class EventChannel {
    public final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public final Object send(final Event event, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Passes the suspended marker through when emit suspends; otherwise it reports completion
        // with Unit.
        return channel.emit(event, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()
            ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : Unit.INSTANCE;
    }

    public final void offer(final Event event) {
        // The tryEmit result is not checked; with DROP_OLDEST it does not fail.
        channel.tryEmit(event);
    }

    public EventChannel() { }
}
