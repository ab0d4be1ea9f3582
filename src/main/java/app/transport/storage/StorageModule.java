/*
 * Holds static helpers only and cannot be instantiated; contextName returns the context's package
 * name.
 */
package app.transport.storage;

import android.content.Context;

/** Values that the storage is built from. */
final class StorageModule {

  private StorageModule() {
  }

  /** The name the storage is kept under: the package name of the context. */
  static String contextName(Context context) {
    return context.getPackageName();
  }
}
