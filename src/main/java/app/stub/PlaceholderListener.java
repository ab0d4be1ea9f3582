/*
 * Implements Listener with no members of its own.
 */
package app.stub;

import app.listener.Listener;

public class PlaceholderListener implements Listener {
}
