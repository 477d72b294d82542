/*
 * Dagger MembersInjector that fills the presenter and logService fields of a SplashActivity from
 * two providers. Every injectMembers call asks both providers again, so whether an Activity gets a
 * new presenter depends on how the providers are scoped.
 */
package olx.com.delorean.view.splash;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.repository.LogService;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;
  private final Provider<LogService> logServiceProvider;

  public SplashActivityMembersInjector(Provider<SplashPresenter> splashPresenterProvider, Provider<LogService> logServiceProvider) {  
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> splashPresenterProvider, Provider<LogService> logServiceProvider) {  
      return new SplashActivityMembersInjector(splashPresenterProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    // A null instance fails right away instead of leaving the fields unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = splashPresenterProvider.get();
    instance.logService = logServiceProvider.get();
  }

}
