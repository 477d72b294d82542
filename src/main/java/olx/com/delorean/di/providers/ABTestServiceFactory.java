/*
 * Supplies an ABTestService on demand by handing a PushRegistrar and a PushDataStore to the
 * module's bindABTestService. The module and both providers are stored once at construction. Each
 * get call pulls fresh values from the providers and refuses a null result.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.services.abtest.PushDataStore;
import olx.com.delorean.services.abtest.PushRegistrar;

/**
 * Builds ABTestService from a PushRegistrar and a PushDataStore. The field abTestConfigProvider
 * holds the PushRegistrar provider.
 */
public final class ABTestServiceFactory implements Factory<ABTestService> {
  private final AppModule2 module;

  private final Provider<PushRegistrar> abTestConfigProvider;

  private final Provider<PushDataStore> abTestStorageProvider;

  public ABTestServiceFactory(AppModule2 module,
      Provider<PushRegistrar> abTestConfigProvider,
      Provider<PushDataStore> abTestStorageProvider) {
    // Assertions run only when the JVM enables them. With them off, a null argument is stored and
    // fails later in get with a NullPointerException.
    assert module != null;
    this.module = module;
    assert abTestConfigProvider != null;
    this.abTestConfigProvider = abTestConfigProvider;
    assert abTestStorageProvider != null;
    this.abTestStorageProvider = abTestStorageProvider;
  }

  @Override public ABTestService get() {
    // Arguments evaluate left to right, so the registrar provider is queried before the data store
    // provider. A null from bindABTestService throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.bindABTestService(abTestConfigProvider.get(), abTestStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ABTestService> create(AppModule2 module,
      Provider<PushRegistrar> abTestConfigProvider,
      Provider<PushDataStore> abTestStorageProvider) {
    return new ABTestServiceFactory(module, abTestConfigProvider, abTestStorageProvider);
  }
}
