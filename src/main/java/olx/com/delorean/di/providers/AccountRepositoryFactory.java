/*
 * Supplies an AccountRepository on demand: get() asks the provider for an AccountRepositoryCompat
 * and hands it to DataModule.bindAccountRepository. The static create method and the constructor
 * are two equivalent ways to build the factory.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Preconditions;
import olx.com.delorean.data.repository.datasource.user.AccountRepositoryCompat;
import olx.com.delorean.domain.repository.AccountRepository;

public final class AccountRepositoryFactory implements dagger.internal.Factory<AccountRepository> {
  private final DataModule module;

  private final javax.inject.Provider<AccountRepositoryCompat> accountCompatProvider;

  public AccountRepositoryFactory(DataModule module,
      javax.inject.Provider<AccountRepositoryCompat> accountCompatProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null module or provider
    // is stored here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert accountCompatProvider != null;
    this.accountCompatProvider = accountCompatProvider;
  }

  @Override
  public AccountRepository get()  {
    return Preconditions.checkNotNull(module.bindAccountRepository(accountCompatProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AccountRepository> create(DataModule module,
      javax.inject.Provider<AccountRepositoryCompat> accountCompatProvider) {
    return new AccountRepositoryFactory(module, accountCompatProvider);
  }
}
