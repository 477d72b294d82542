/*
 * Turns a ProfileNetwork into the ProfileRepository interface through
 * DataModule.bindProfileRepository. The network comes from its provider on each request, and a
 * null result is refused.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork;
import olx.com.delorean.domain.repository.ProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileRepositoryFactory implements Factory {
  private final DataModule module;

  private final Provider<ProfileNetwork> network;

  public ProfileRepositoryFactory(DataModule module,
      Provider<ProfileNetwork> network) {
    assert module != null;
    this.module = module;
    assert network != null;
    this.network = network;
  }

  @Override
  public Object get() {
    return createProfileRepository();
  }

  /**
   * Each call asks the provider again, so whether callers share one ProfileNetwork depends on how
   * that provider behaves, not on this class.
   */
  public ProfileRepository createProfileRepository() {
    return Preconditions.checkNotNull(
        module.bindProfileRepository(network.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileRepository> create(DataModule module,
      Provider<ProfileNetwork> network) {
    return new ProfileRepositoryFactory(module, network);
  }

}
