/*
 * Declares a single onTimeout callback with no arguments and no result.
 */
package app.timeout;

/**
 * What a {@link TimeoutWatchdog} watches: it is told when its task was not done in time.
 */
interface TimeoutTarget {

    void onTimeout();

}
