/*
 * Dagger factory that builds a MyProfilePresenter from a session repository provider and a
 * tracking provider, then runs the members injector on it before handing it out. The providers
 * themselves are held rather than their values, so each get call asks them again and returns a new
 * presenter.
 */
package olx.com.delorean.domain.profile.myprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  private final MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public MyProfilePresenter_Factory(
      MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.myProfilePresenterMembersInjector = myProfilePresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Construction comes first and member injection second, so injected fields are not yet set while
   * the constructor runs.
   */
  @Override
  public MyProfilePresenter get() {
    return MembersInjectors.injectMembers(
        myProfilePresenterMembersInjector,
        new MyProfilePresenter(
            userSessionRepositoryProvider.get(), trackingServiceProvider.get()));
  }

  /**
   * Wraps the three arguments without calling any provider; nothing is built until get.
   */
  public static Factory<MyProfilePresenter> create(
      MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new MyProfilePresenter_Factory(
        myProfilePresenterMembersInjector, userSessionRepositoryProvider, trackingServiceProvider);
  }
}
