/*
 * Supplies a BillingRepository by passing the BillingNetwork from its provider to
 * DataModule.bindBillingRepository, and refuses a null result.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.datasource.monetization.BillingNetwork;
import olx.com.delorean.domain.repository.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingRepositoryFactory implements Factory<BillingRepository> {
  private final DataModule module;
  private final Provider<BillingNetwork> billingNetworkProvider;

  public BillingRepositoryFactory(DataModule module, Provider<BillingNetwork> billingNetworkProvider) {
    // These asserts run only when the JVM enables assertions. Without them, a null module or
    // provider is stored here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert billingNetworkProvider != null;
    this.billingNetworkProvider = billingNetworkProvider;
  }

  @Override
  public BillingRepository get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(module.bindBillingRepository(billingNetworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingRepository> create(DataModule module, Provider<BillingNetwork> billingNetworkProvider) {
    return new BillingRepositoryFactory(module, billingNetworkProvider);
  }
}
