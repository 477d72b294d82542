/*
 * Provides the SocialRepository binding by passing the SocialApplicationRepository from its
 * provider to DataModule.bindSocialRepository.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.SocialApplicationRepository;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocialRepositoryFactory implements Factory<SocialRepository> {
  private final DataModule module;
  private final Provider<SocialApplicationRepository> socialApplicationProvider;

  public SocialRepositoryFactory(DataModule module, Provider<SocialApplicationRepository> socialApplicationProvider) {
    // Both arguments must be non-null. assert enforces this only when assertions are enabled;
    // otherwise the failure moves to get().
    assert module != null;
    this.module = module;
    assert socialApplicationProvider != null;
    this.socialApplicationProvider = socialApplicationProvider;
  }

  @Override
  public SocialRepository get() {
    // Every call requests the SocialApplicationRepository again, and throws a NullPointerException
    // with this message if the module returns null.
    return Preconditions.checkNotNull(module.bindSocialRepository(socialApplicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialRepository> create(DataModule module, Provider<SocialApplicationRepository> socialApplicationProvider) {
    return new SocialRepositoryFactory(module, socialApplicationProvider);
  }
}
