/*
 * Fills ReSkinningOnBoardingActivity's presenter field for Dagger from a single provider.
 * injectMembers rejects a null activity with a NullPointerException and otherwise assigns whatever
 * the provider returns on that call. create() just wraps the provider in a new injector.
 */
package olx.com.delorean.view.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.onboarding.ReSkinningPresenter;

public final class ReSkinningOnBoardingActivity_MembersInjector implements MembersInjector<ReSkinningOnBoardingActivity> {
  private final Provider<ReSkinningPresenter> presenterProvider;

  public ReSkinningOnBoardingActivity_MembersInjector(Provider<ReSkinningPresenter> presenterProvider) {  
    // Checked only when runtime assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReSkinningOnBoardingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ReSkinningOnBoardingActivity> create(Provider<ReSkinningPresenter> presenterProvider) {  
    return new ReSkinningOnBoardingActivity_MembersInjector(presenterProvider);
  }

}
