/*
 * Turns a UserLoginNetwork into the UserLoginRepository interface through
 * DataModule.bindUserLoginRepository, taking the network from its provider on each request.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.datasource.login.UserLoginNetwork;
import olx.com.delorean.domain.repository.UserLoginRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLoginRepositoryFactory implements Factory {
  private final DataModule module;

  private final Provider<UserLoginNetwork> network;

  public UserLoginRepositoryFactory(DataModule module,
      Provider<UserLoginNetwork> network) {
    assert module != null;
    this.module = module;
    assert network != null;
    this.network = network;
  }

  @Override
  public Object get() {
    return createUserLoginRepository();
  }

  public UserLoginRepository createUserLoginRepository() {
    return Preconditions.checkNotNull(
        module.bindUserLoginRepository(network.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLoginRepository> create(DataModule module,
      Provider<UserLoginNetwork> network) {
    return new UserLoginRepositoryFactory(module, network);
  }

}
