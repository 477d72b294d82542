/*
 * Supplies an OnBoardingRepository from two parts, an OnBoardingRepositoryImpl and an
 * OnBoardingSkipperRepository, each taken from its provider and passed to the module's
 * bindOnBoardingRepository. Whether the module returns one of the two or combines them is decided
 * there. This class captures both providers once and gets both on every get().
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingSkipperRepository;
import olx.com.delorean.domain.repository.OnBoardingRepository;

public final class OnBoardingRepositoryProvider implements Factory<OnBoardingRepository> {
  private final AppModule2 module;

  private final Provider<OnBoardingRepositoryImpl> onBoardingRepositoryImplProvider;

  private final Provider<OnBoardingSkipperRepository> onBoardingSkipperRepositoryProvider;

  /**
   * The two providers have different types, so a swapped argument fails to compile. The asserts
   * only catch null, and only when assertions are enabled.
   */
  public OnBoardingRepositoryProvider(AppModule2 module,
      Provider<OnBoardingRepositoryImpl> onBoardingRepositoryImplProvider,
      Provider<OnBoardingSkipperRepository> onBoardingSkipperRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert onBoardingRepositoryImplProvider != null;
    this.onBoardingRepositoryImplProvider = onBoardingRepositoryImplProvider;
    assert onBoardingSkipperRepositoryProvider != null;
    this.onBoardingSkipperRepositoryProvider = onBoardingSkipperRepositoryProvider;
  }

  /**
   * The Impl is obtained before the skipper repository, and both are always obtained, even if the
   * module uses only one. A null result from the module throws a NullPointerException with the
   * message below.
   */
  @Override public OnBoardingRepository get() {
    return Preconditions.checkNotNull(
        module.bindOnBoardingRepository(onBoardingRepositoryImplProvider.get(), onBoardingSkipperRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnBoardingRepository> create(AppModule2 module,
      Provider<OnBoardingRepositoryImpl> onBoardingRepositoryImplProvider,
      Provider<OnBoardingSkipperRepository> onBoardingSkipperRepositoryProvider) {
    return new OnBoardingRepositoryProvider(module, onBoardingRepositoryImplProvider, onBoardingSkipperRepositoryProvider);
  }
}
