package events;

import channels.OverflowPolicy;

import continuation.ContinuationHandle;

import flow.SharedEvents;

import intrinsics.SuspendState;

import kotlin.Unit;

public final class EventChannel {
    /**
     * No replay and 16 buffered events. When the buffer is full, DROP_OLDEST discards the oldest
     * event instead of making emit wait.
     */
    public final SharedEvents channel = new SharedEvents(0, 16, OverflowPolicy.DROP_OLDEST);

    public final Object send(final Event event, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return channel.emit(event, continuation) == SuspendState.COROUTINE_SUSPENDED
            ? SuspendState.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }

    /**
     * Does not suspend. The tryEmit result is ignored.
     */
    public final void offer(final Event event) {
        channel.tryEmit(event);
    }

    public EventChannel() { }
}
