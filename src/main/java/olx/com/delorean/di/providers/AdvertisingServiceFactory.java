/*
 * Supplies the AdvertisingService binding. Each get() pulls an AdvertisingServiceImpl from the
 * provider and passes it to DomainModule.provideAdvertisingService, which returns that same object
 * as the interface. A null result is rejected. The module and the provider are fixed at
 * construction and shared by every get() call.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.services.AdvertisingServiceImpl;

public final class AdvertisingServiceFactory implements Factory<AdvertisingService> {
  private final DomainModule module;

  private final Provider<AdvertisingServiceImpl> advertisingServiceProvider;

  public AdvertisingServiceFactory(
      DomainModule module, Provider<AdvertisingServiceImpl> advertisingServiceProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored here and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert advertisingServiceProvider != null;
    this.advertisingServiceProvider = advertisingServiceProvider;
  }

  @Override
  public AdvertisingService get() {
    return Preconditions.checkNotNull(
        module.provideAdvertisingService(advertisingServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdvertisingService> create(
      DomainModule module, Provider<AdvertisingServiceImpl> advertisingServiceProvider) {
    return new AdvertisingServiceFactory(module, advertisingServiceProvider);
  }
}
