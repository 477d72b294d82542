/*
 * Supplies a PushService by getting a PushServiceImpl through gcmProvider and passing it to the
 * module's bindPushService. The module and gcmProvider are fixed at construction.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.PushService;
import olx.com.delorean.gcm.PushServiceImpl;

public final class PushServiceProvider implements Factory<PushService> {
  private final AppModule2 module;

  private final Provider<PushServiceImpl> gcmProvider;

  public PushServiceProvider(AppModule2 module, Provider<PushServiceImpl> gcmProvider) {
    assert module != null;
    this.module = module;
    assert gcmProvider != null;
    this.gcmProvider = gcmProvider;
  }

  /**
   * Each call asks gcmProvider again. A null from the module throws a NullPointerException with
   * the message below.
   */
  @Override public PushService get() {
    return Preconditions.checkNotNull(
        module.bindPushService(gcmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushService> create(AppModule2 module,
      Provider<PushServiceImpl> gcmProvider) {
    return new PushServiceProvider(module, gcmProvider);
  }
}
