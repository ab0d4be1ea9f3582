/*
 * Value object pairing a stored event's numeric id with its TransportContext and Event. Both
 * references are checked for null when constructed and are never reassigned, so equals, hashCode
 * and toString can use them without null checks.
 */
package app.transport.storage;

import transport.Event;
import transport.TransportContext;

/** Immutable object representing an event record persisted in {@link EventStore}. */
final class PersistedEventRecord extends PersistedEvent {
  private final long eventId;
  private final TransportContext transportContext;
  private final Event event;

  /**
   * eventId has no range check, but a null context or event fails fast here instead of later in
   * equals or hashCode.
   */
  PersistedEventRecord(long eventId, TransportContext transportContext, Event event) {
    this.eventId = eventId;
    if (transportContext == null) {
      throw new NullPointerException("Null transportContext");
    } else {
      this.transportContext = transportContext;
    }
    if (event == null) {
      throw new NullPointerException("Null event");
    } else {
      this.event = event;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      // Any PersistedEvent subtype can compare equal, since the fields are compared through its
      // getters rather than by concrete class.
      if (o instanceof PersistedEvent) {
        PersistedEvent that = (PersistedEvent) o;

        return (eventId == that.getEventId())
            && (transportContext.equals(that.getTransportContext()))
            && (event.equals(that.getEvent()));
      }
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by the prime 1000003 and then XOR-ing, so equal
    // records produce equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    // The long id is reduced to an int by XOR-ing its high and low halves, so id (1L<<32)|5
    // contributes 1^5 = 4.
    h$ ^= (int) ((eventId >>> 32) ^ eventId);
    h$ *= 1000003;
    h$ ^= transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= event.hashCode();
    return h$;
  }

  @Override
  public Event getEvent() {
    return event;
  }

  @Override
  public long getEventId() {
    return eventId;
  }

  @Override
  public TransportContext getTransportContext() {
    return transportContext;
  }

  @Override
  public String toString() {
    return "PersistedEvent{"
        + "id="
        + eventId
        + ", "
        + "transportContext="
        + transportContext
        + ", "
        + "event="
        + event
        + "}";
  }
}
