/*
 * Dagger factory that supplies BillingNetwork instances from a BillingClient provider.
 */
package olx.com.delorean.data.repository.datasource.monetization;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.BillingClient;

public final class BillingNetwork_Factory implements Factory<BillingNetwork> {
  private final Provider<BillingClient> billingClientProvider;

  public BillingNetwork_Factory(Provider<BillingClient> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public BillingNetwork get() {
    // A new BillingNetwork is built on every get(), each taking whatever client the provider
    // returns at that moment.
    return new BillingNetwork(billingClientProvider.get());
  }

  public static Factory<BillingNetwork> create(Provider<BillingClient> billingClientProvider) {
    return new BillingNetwork_Factory(billingClientProvider);
  }
}
