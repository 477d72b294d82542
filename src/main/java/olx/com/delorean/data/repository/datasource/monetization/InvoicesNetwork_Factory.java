package olx.com.delorean.data.repository.datasource.monetization;

import b.a.c_2;

import javax.a.a_2;

import olx.com.delorean.data.net.InvoicesClient;

public final class InvoicesNetwork_Factory implements c_2<InvoicesNetwork> {
  private final a_2<InvoicesClient> invoicesClientProvider;

  public InvoicesNetwork_Factory(a_2<InvoicesClient> invoicesClientProvider) {
    this.invoicesClientProvider = invoicesClientProvider;
  }

  @Override public InvoicesNetwork get() {
    // Creates a new InvoicesNetwork on every call, with a client taken from the provider at that
    // moment.
    return new InvoicesNetwork(invoicesClientProvider.get());
  }

  public static c_2<InvoicesNetwork> create(a_2<InvoicesClient> invoicesClientProvider) {
    return new InvoicesNetwork_Factory(invoicesClientProvider);
  }
}
