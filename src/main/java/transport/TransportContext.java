package transport;

/**
 * The destination that events are stored and sent under. Contexts are compared by equals, so an
 * implementation defines equals and hashCode over what identifies the destination.
 */
public abstract class TransportContext {
}
