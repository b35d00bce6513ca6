package events;

/**
 * An event sent through EventChannel.
 */
public interface Event { }
