/*
 * An abstract, read-only stored event: its numeric id, its transport context and the event itself.
 */
package app.transport.storage;

import transport.Event;
import transport.TransportContext;

/** An event as stored by an {@link EventStore}, under its id and transport context. */
public abstract class PersistedEvent {

  public abstract long getEventId();

  public abstract TransportContext getTransportContext();

  public abstract Event getEvent();
}
