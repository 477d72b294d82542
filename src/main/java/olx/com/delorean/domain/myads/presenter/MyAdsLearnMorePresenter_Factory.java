/*
 * Creates MyAdsLearnMorePresenter instances for Dagger from the same package, which the
 * presenter's package-private constructor requires. Each get() fetches a session repository from
 * the provider, builds a fresh presenter, runs the members injector on it and returns it. Nothing
 * is cached between calls.
 */
package olx.com.delorean.domain.myads.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MyAdsLearnMorePresenter_Factory implements Factory<MyAdsLearnMorePresenter> {
  private final MembersInjector<MyAdsLearnMorePresenter> myAdsLearnMorePresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public MyAdsLearnMorePresenter_Factory(
      MembersInjector<MyAdsLearnMorePresenter> myAdsLearnMorePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.myAdsLearnMorePresenterMembersInjector = myAdsLearnMorePresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public MyAdsLearnMorePresenter get() {
    return MembersInjectors.injectMembers(
        myAdsLearnMorePresenterMembersInjector,
        new MyAdsLearnMorePresenter(userSessionRepositoryProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and provider without resolving either; resolution
   * happens on each get() call.
   */
  public static Factory<MyAdsLearnMorePresenter> create(
      MembersInjector<MyAdsLearnMorePresenter> myAdsLearnMorePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new MyAdsLearnMorePresenter_Factory(
        myAdsLearnMorePresenterMembersInjector, userSessionRepositoryProvider);
  }
}
