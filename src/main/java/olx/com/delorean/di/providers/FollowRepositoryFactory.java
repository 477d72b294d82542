/*
 * Supplies a FollowRepository by passing the FollowPreferenceRepository from its provider to
 * DataModule.bindFollowRepository. get() never returns null and throws instead.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.FollowPreferenceRepository;
import olx.com.delorean.domain.follow.repository.FollowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FollowRepositoryFactory implements Factory<FollowRepository> {
  private final DataModule module;
  private final Provider<FollowPreferenceRepository> followPreferenceProvider;

  public FollowRepositoryFactory(DataModule module, Provider<FollowPreferenceRepository> followPreferenceProvider) {
    // These null checks rely on assert, so they are skipped unless the runtime enables assertions.
    assert module != null;
    this.module = module;
    assert followPreferenceProvider != null;
    this.followPreferenceProvider = followPreferenceProvider;
  }

  @Override
  public FollowRepository get() {
    // Each call resolves followPreferenceProvider again, so whether the same repository comes back
    // depends on how that provider is scoped.
    return Preconditions.checkNotNull(module.bindFollowRepository(followPreferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowRepository> create(DataModule module, Provider<FollowPreferenceRepository> followPreferenceProvider) {
    return new FollowRepositoryFactory(module, followPreferenceProvider);
  }
}
