/*
 * Declares storage for events grouped by TransportContext: callers persist events, load them in
 * batches, then report each batch sent or failed, and keep a next call time per context in
 * milliseconds; as a Closeable it must be closed after use.
 */
package app.transport.storage;

import java.io.Closeable;

import transport.Event;
import transport.TransportContext;

/**
 * Class responsible for storing all events persistedly
 */
public interface EventStore extends Closeable {

  PersistedEvent persist(TransportContext transportContext, Event eventInternal);

  Iterable loadBatch(TransportContext transportContext);

  void markSent(Iterable storedEvents);

  void setNextCallTime(TransportContext transportContext, long millis);

  long getNextCallTime(TransportContext transportContext);

  void recordFailure(Iterable storedEvents);

  boolean hasPendingEvents(TransportContext transportContext);

  Iterable loadAll();

  int cleanUp();

}
