package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts itself on construction. Completion is signalled by counting doneLatch down once.
 */
final class TimeoutWatchdog extends Thread {

    // Background thread to watch in the background for a task
    // to be completed before the timeoutMilliseconds period.
    // When the period expires TimeoutTarget::onTimeout() is called

    private final WeakReference targetRef;
    final CountDownLatch doneLatch;
    boolean timedOut;
    private final long timeoutMillis;

    public TimeoutWatchdog(TimeoutTarget target, long timeoutMillis) {
        // start watching in the background for target completion in timeoutMillis
        timedOut = false;
        // Held weakly, so if the target is collected first no callback runs and timedOut stays
        // false.
        targetRef = new WeakReference(target);
        this.timeoutMillis = timeoutMillis;
        doneLatch = new CountDownLatch(1);
        // Kept last so the new thread sees every field already assigned.
        start();
    }

    private void onTimeout(){
        // Tell the target that we timed out
        final TimeoutTarget target = (TimeoutTarget) targetRef.get();
        if( target != null ) {
            target.onTimeout();
            timedOut = true;
        }
    }

    @Override
    public final void run() {
        try {
            // Wait for the done signal until we time out
            boolean success = doneLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            if( !success) {
                onTimeout();
            }
        } catch (InterruptedException e) {
            // Interruption is handled the same as expiry.
            onTimeout(); // because we didn't get the done signal
        }
    }

}
