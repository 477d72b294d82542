/*
 * Dagger factory that creates InvoicesNetwork instances from an InvoicesClient provider.
 */
package olx.com.delorean.data.repository.datasource.monetization;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.InvoicesClient;

public final class InvoicesNetwork_Factory implements Factory<InvoicesNetwork> {
  private final Provider<InvoicesClient> invoicesClientProvider;

  public InvoicesNetwork_Factory(Provider<InvoicesClient> invoicesClientProvider) {
    this.invoicesClientProvider = invoicesClientProvider;
  }

  @Override public InvoicesNetwork get() {
    // Every get() builds a fresh InvoicesNetwork around the client the provider hands out at that
    // call.
    return new InvoicesNetwork(invoicesClientProvider.get());
  }

  public static Factory<InvoicesNetwork> create(Provider<InvoicesClient> invoicesClientProvider) {
    return new InvoicesNetwork_Factory(invoicesClientProvider);
  }
}
