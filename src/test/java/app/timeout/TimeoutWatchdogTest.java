/*
 * Checks that a TimeoutWatchdog, running as a thread, calls its target once and sets timedOut when
 * doneLatch is not counted down within its time, and never calls it when the latch is counted down
 * first.
 */
package app.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TimeoutWatchdogTest {

    @Test
    public void callsTargetOnlyWhenNotSignalledInTime() throws Exception {
        AtomicInteger timeouts = new AtomicInteger();
        TimeoutTarget target = timeouts::incrementAndGet;

        TimeoutWatchdog late = new TimeoutWatchdog(target, 50);
        // The 5 s bound on join makes a hung watchdog fail the asserts instead of hanging the
        // test.
        late.join(5000);
        assertEquals(1, timeouts.get());
        assertTrue(late.timedOut);

        TimeoutWatchdog done = new TimeoutWatchdog(target, 5000);
        // Counted down well inside the 5000 ms window, so the watchdog must end without a timeout.
        done.doneLatch.countDown();
        done.join(5000);
        assertFalse(done.isAlive());
        assertEquals(1, timeouts.get());
        assertFalse(done.timedOut);
    }
}
