/*
 * Dagger factory with no dependencies: each get() returns a new OnBoardingSkipperRepository, and
 * create() returns a new factory.
 */
package olx.com.delorean.data.repository.datasource.onboarding;

import dagger.internal.Factory;

public final class OnBoardingSkipperRepository_Factory implements Factory<OnBoardingSkipperRepository> {
  public OnBoardingSkipperRepository_Factory() {
  }

  @Override
  public OnBoardingSkipperRepository get() {
    return new OnBoardingSkipperRepository();
  }

  public static Factory<OnBoardingSkipperRepository> create() {
    return new OnBoardingSkipperRepository_Factory();
  }
}
