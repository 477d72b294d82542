/*
 * Supplies InvoicesRepository by giving an InvoicesNetwork from its provider to
 * DataModule.bindInvoicesRepository each time get() runs.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.datasource.monetization.InvoicesNetwork;
import olx.com.delorean.domain.repository.InvoicesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoicesRepositoryFactory implements Factory<InvoicesRepository> {
  private final DataModule module;

  private final Provider<InvoicesNetwork> invoicesNetworkProvider;

  public InvoicesRepositoryFactory(
      DataModule module, Provider<InvoicesNetwork> invoicesNetworkProvider) {
    // The asserts only act with assertions enabled, so null arguments can get past the
    // constructor.
    assert module != null;
    this.module = module;
    assert invoicesNetworkProvider != null;
    this.invoicesNetworkProvider = invoicesNetworkProvider;
  }

  @Override public InvoicesRepository get() {
    // Nothing is cached. The network provider is asked on every call, and a null repository throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.bindInvoicesRepository(invoicesNetworkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoicesRepository> create(
      DataModule module, Provider<InvoicesNetwork> invoicesNetworkProvider) {
    return new InvoicesRepositoryFactory(module, invoicesNetworkProvider);
  }
}
