package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} that provides the client info string from {@link DataModule}.
 */
public final class ClientInfoFactory implements Factory<String> {
  private final DataModule module;

  public ClientInfoFactory(DataModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module is accepted and
    // fails later, when get is called.
    assert module != null;
    this.module = module;
  }

  @Override public String get() {
    // Nothing is cached: every get calls the module again.
    return provideClientInfo();
  }

  public static Factory<String> create(DataModule module) {
    return new ClientInfoFactory(module);
  }

  /**
   * Proxies the call to {@link DataModule#getClientInfo()}, rejecting a null result.
   */
  public String provideClientInfo() {
    return Preconditions.checkNotNull(module.getClientInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
