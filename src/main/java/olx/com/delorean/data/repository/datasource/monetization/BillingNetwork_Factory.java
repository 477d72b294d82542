package olx.com.delorean.data.repository.datasource.monetization;

import b.a.c_2;

import javax.a.a_2;

import olx.com.delorean.data.net.BillingClient;

public final class BillingNetwork_Factory implements c_2<BillingNetwork> {
  private final a_2<BillingClient> billingClientProvider;

  public BillingNetwork_Factory(a_2<BillingClient> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public BillingNetwork get() {
    // Builds a new BillingNetwork on each call, fetching the client from the provider each time,
    // so instances are not shared.
    return new BillingNetwork(billingClientProvider.get());
  }

  public static c_2<BillingNetwork> create(a_2<BillingClient> billingClientProvider) {
    return new BillingNetwork_Factory(billingClientProvider);
  }
}
