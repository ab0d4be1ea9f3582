/*
 * Supplies an injected String by taking a Context from the provider and passing it to
 * StorageModule.contextName.
 */
package app.transport.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextStringFactory implements Factory {
  private final Provider contextProvider;

  public ContextStringFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStringFactory create(Provider contextProvider) {
    return new ContextStringFactory(contextProvider);
  }

  @Override
  public String get() {
    return provideName((Context) contextProvider.get());
  }

  public static String provideName(Context context) {
    // checkNotNull throws a NullPointerException with this message when contextName yields null,
    // so get never returns null.
    return Preconditions.checkNotNull(StorageModule.contextName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
