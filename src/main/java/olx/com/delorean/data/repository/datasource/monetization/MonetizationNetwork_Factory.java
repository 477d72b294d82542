package olx.com.delorean.data.repository.datasource.monetization;

import b.a.c_2;

import javax.a.a_2;

import olx.com.delorean.data.net.MonetizationClient;

public final class MonetizationNetwork_Factory implements c_2<MonetizationNetwork> {
  private final a_2<MonetizationClient> monetizationClientProvider;

  public MonetizationNetwork_Factory(a_2<MonetizationClient> monetizationClientProvider) {
    this.monetizationClientProvider = monetizationClientProvider;
  }

  @Override public MonetizationNetwork get() {
    // Builds a fresh MonetizationNetwork per get() call. The client is resolved from the provider
    // each time rather than held by the factory.
    return new MonetizationNetwork(monetizationClientProvider.get());
  }

  public static c_2<MonetizationNetwork> create(a_2<MonetizationClient> monetizationClientProvider) {
    return new MonetizationNetwork_Factory(monetizationClientProvider);
  }
}
