/*
 * Event that carries the EmptyEvent it was built from.
 */
package events;

public final class ReadyEvent implements Event {
    public final EmptyEvent source;

    public ReadyEvent(EmptyEvent source) {
        this.source = source;
    }
}
