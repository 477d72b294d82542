/*
 * Dagger factory that creates a new AccountRepositoryCompat on each get(), taking the session
 * repository from its provider at that moment.
 */
package olx.com.delorean.data.repository.datasource.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.UserSessionRepository;

public final class AccountRepositoryCompat_Factory implements Factory<AccountRepositoryCompat> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public AccountRepositoryCompat_Factory(Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public AccountRepositoryCompat get() {
    return new AccountRepositoryCompat(userSessionRepositoryProvider.get());
  }

  /**
   * Stores the provider without calling it, so no repository is resolved until get() runs.
   */
  public static Factory<AccountRepositoryCompat> create(
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new AccountRepositoryCompat_Factory(userSessionRepositoryProvider);
  }
}
