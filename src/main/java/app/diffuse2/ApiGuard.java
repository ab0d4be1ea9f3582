/*
 * Holds one empty static method; calling it does nothing at any API level.
 */
package app.diffuse2;

public abstract class ApiGuard {

    // Intentionally empty
    public static void requireApi26() {
    }
}
