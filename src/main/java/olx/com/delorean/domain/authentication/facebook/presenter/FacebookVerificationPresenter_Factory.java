/*
 * Dagger factory that creates a new FacebookVerificationPresenter on each get. It takes one
 * instance each from the session repository, social repository, link-account use case and
 * link-account context providers and passes them in constructor order. It then applies member
 * injection to the new presenter. create is a static wrapper that builds a factory from the same
 * five arguments.
 */
package olx.com.delorean.domain.authentication.facebook.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class FacebookVerificationPresenter_Factory
  implements Factory<FacebookVerificationPresenter> {
  /**
   * Applied to the presenter only after it is constructed; injectMembers returns that same
   * presenter.
   */
  private final MembersInjector<FacebookVerificationPresenter>
    facebookVerificationPresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<SocialRepository> socialRepositoryProvider;

  private final Provider<LinkAccountUseCase> linkAccountUseCaseProvider;

  private final Provider<LinkAccountContext> linkAccountContextProvider;

  public FacebookVerificationPresenter_Factory(
    MembersInjector<FacebookVerificationPresenter> facebookVerificationPresenterMembersInjector,
    Provider<UserSessionRepository> userSessionRepositoryProvider,
    Provider<SocialRepository> socialRepositoryProvider,
    Provider<LinkAccountUseCase> linkAccountUseCaseProvider,
    Provider<LinkAccountContext> linkAccountContextProvider) {
    this.facebookVerificationPresenterMembersInjector =
      facebookVerificationPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.socialRepositoryProvider = socialRepositoryProvider;
    this.linkAccountUseCaseProvider = linkAccountUseCaseProvider;
    this.linkAccountContextProvider = linkAccountContextProvider;
  }

  /**
   * All four providers are asked again on every call. Each presenter therefore gets whatever those
   * providers yield, shared or fresh, and this class keeps nothing between calls.
   */
  @Override
  public FacebookVerificationPresenter get() {
    return MembersInjectors.injectMembers(
      facebookVerificationPresenterMembersInjector,
      new FacebookVerificationPresenter(
        userSessionRepositoryProvider.get(),
        socialRepositoryProvider.get(),
        linkAccountUseCaseProvider.get(),
        linkAccountContextProvider.get()));
  }

  /**
   * Each call returns a distinct factory, holding no state beyond the arguments it was given.
   */
  public static Factory<FacebookVerificationPresenter> create(
    MembersInjector<FacebookVerificationPresenter> facebookVerificationPresenterMembersInjector,
    Provider<UserSessionRepository> userSessionRepositoryProvider,
    Provider<SocialRepository> socialRepositoryProvider,
    Provider<LinkAccountUseCase> linkAccountUseCaseProvider,
    Provider<LinkAccountContext> linkAccountContextProvider) {
    return new FacebookVerificationPresenter_Factory(
      facebookVerificationPresenterMembersInjector,
      userSessionRepositoryProvider,
      socialRepositoryProvider,
      linkAccountUseCaseProvider,
      linkAccountContextProvider);
  }
}
