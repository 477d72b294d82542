/*
 * Dagger factory that builds a MyAccountPresenter. The four Providers supply the constructor
 * arguments, and the MembersInjector then fills any injectable members of the new instance. The
 * providers are asked again on every get call, so each call yields a fresh presenter built from
 * whatever instances they return at that moment.
 */
package olx.com.delorean.domain.my.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  /**
   * Runs on the finished presenter after construction and covers members that the constructor does
   * not take.
   */
  private final MembersInjector<MyAccountPresenter> myAccountPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public MyAccountPresenter_Factory(
      MembersInjector<MyAccountPresenter> myAccountPresenterMembersInjector, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<FeatureToggleService> featureToggleServiceProvider, 
      Provider<TrackingContextRepository> trackingContextRepositoryProvider, 
      Provider<UserSessionRepository> userSessionRepositoryProvider) {  
    this.myAccountPresenterMembersInjector = myAccountPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public MyAccountPresenter get() {
    // Provider order matches the constructor: tracking, feature toggles, tracking context, user
    // session. All four types differ, so a swapped order fails to compile rather than wiring
    // wrongly.
    return MembersInjectors.injectMembers(myAccountPresenterMembersInjector, new MyAccountPresenter(
        trackingServiceProvider.get(), 
        featureToggleServiceProvider.get(), 
        trackingContextRepositoryProvider.get(), 
        userSessionRepositoryProvider.get()));
  }

  /**
   * Static entry point that only stores its arguments and returns them as the Factory interface;
   * no provider is called until get runs.
   */
  public static Factory<MyAccountPresenter> create(
      MembersInjector<MyAccountPresenter> myAccountPresenterMembersInjector, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<FeatureToggleService> featureToggleServiceProvider, 
      Provider<TrackingContextRepository> trackingContextRepositoryProvider, 
      Provider<UserSessionRepository> userSessionRepositoryProvider) {  
    return new MyAccountPresenter_Factory(myAccountPresenterMembersInjector, trackingServiceProvider, featureToggleServiceProvider, trackingContextRepositoryProvider, userSessionRepositoryProvider);
  }
}
