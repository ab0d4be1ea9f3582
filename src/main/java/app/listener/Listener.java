package app.listener;

/**
 * A listener with no callbacks of its own to implement.
 */
public interface Listener {
}
