/*
 * Checks PersistedEventRecord's value rules. Records with the same id, context and event are equal
 * and share a hash code, and a change to any one of the three breaks equality. A null context or
 * event is rejected in the constructor with a NullPointerException that names the field.
 */
package app.transport.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import transport.Event;
import transport.TransportContext;

public class PersistedEventRecordTest {

  @Test
  public void equalOnIdContextAndEventAndRejectsNulls() {
    // Anonymous instances compare by identity, so a fresh empty one counts as a different context
    // or event.
    TransportContext context = new TransportContext() {};
    Event event = new Event() {};
    PersistedEventRecord record = new PersistedEventRecord(7L, context, event);

    assertEquals(record, new PersistedEventRecord(7L, context, event));
    assertEquals(record.hashCode(), new PersistedEventRecord(7L, context, event).hashCode());
    assertNotEquals(record, new PersistedEventRecord(8L, context, event));
    assertNotEquals(record, new PersistedEventRecord(7L, new TransportContext() {}, event));
    assertNotEquals(record, new PersistedEventRecord(7L, context, new Event() {}));

    assertEquals("Null transportContext",
        assertThrows(NullPointerException.class, () -> new PersistedEventRecord(7L, null, event)).getMessage());
    assertEquals("Null event",
        assertThrows(NullPointerException.class, () -> new PersistedEventRecord(7L, context, null)).getMessage());
  }
}
