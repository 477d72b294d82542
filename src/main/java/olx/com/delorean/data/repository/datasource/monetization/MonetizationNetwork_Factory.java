/*
 * Dagger factory producing MonetizationNetwork instances from a MonetizationClient provider.
 */
package olx.com.delorean.data.repository.datasource.monetization;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.MonetizationClient;

public final class MonetizationNetwork_Factory implements Factory<MonetizationNetwork> {
  private final Provider<MonetizationClient> monetizationClientProvider;

  public MonetizationNetwork_Factory(Provider<MonetizationClient> monetizationClientProvider) {
    this.monetizationClientProvider = monetizationClientProvider;
  }

  @Override public MonetizationNetwork get() {
    // A new MonetizationNetwork is constructed per get(); the provider decides whether the client
    // itself is shared.
    return new MonetizationNetwork(monetizationClientProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<MonetizationNetwork> create(Provider<MonetizationClient> monetizationClientProvider) {
    return new MonetizationNetwork_Factory(monetizationClientProvider);
  }
}
