/*
 * Event implementation with no fields or behaviour.
 */
package events;

public final class EmptyEvent implements Event { }
