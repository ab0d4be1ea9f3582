package transport;

/**
 * An event handed to the transport for storage. Events are compared by equals, so an
 * implementation that holds a payload defines equals and hashCode over it.
 */
public abstract class Event {
}
