/*
 * Dagger factory that builds a new PasswordManager on each get call. It takes the
 * LoginResourcesRepository from the stored provider at that moment, not when the factory is
 * created. create only wraps a provider in a new factory.
 */
package olx.com.delorean.domain.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;

public final class PasswordManager_Factory implements Factory<PasswordManager> {
  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;

  public PasswordManager_Factory(Provider<LoginResourcesRepository> loginResourcesRepositoryProvider) {
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
  }

  @Override
  public PasswordManager get() {
    return new PasswordManager(loginResourcesRepositoryProvider.get());
  }

  public static Factory<PasswordManager> create(Provider<LoginResourcesRepository> loginResourcesRepositoryProvider) {
    return new PasswordManager_Factory(loginResourcesRepositoryProvider);
  }
}
