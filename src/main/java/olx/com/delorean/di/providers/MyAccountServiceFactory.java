/*
 * Supplies MyAccountService by passing an AccountRepository from its provider to
 * DataModule.createMyAccountService whenever get() is called.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.repository.AccountRepository;
import olx.com.delorean.domain.service.MyAccountService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountServiceFactory implements Factory<MyAccountService> {
  private final DataModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public MyAccountServiceFactory(
      DataModule module, Provider<AccountRepository> accountRepositoryProvider) {
    // The asserts only check for null when assertions are enabled.
    assert module != null;
    this.module = module;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override public MyAccountService get() {
    // Each call asks the repository provider again and builds through the module anew. A null
    // service throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createMyAccountService(accountRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAccountService> create(
      DataModule module, Provider<AccountRepository> accountRepositoryProvider) {
    return new MyAccountServiceFactory(module, accountRepositoryProvider);
  }
}
