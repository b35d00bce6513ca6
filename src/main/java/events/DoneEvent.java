/*
 * Event that carries the EmptyEvent it was built from.
 */
package events;

public final class DoneEvent implements Event {
    public final EmptyEvent source;

    public DoneEvent(EmptyEvent source) {
        this.source = source;
    }
}
