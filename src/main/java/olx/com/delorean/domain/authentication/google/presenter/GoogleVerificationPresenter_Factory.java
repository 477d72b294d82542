/*
 * Builds GoogleVerificationPresenter instances for Dagger. Each get() takes a session repository
 * and a link-account use case from their providers, constructs the presenter with them, then runs
 * the members injector on it before returning. A new presenter is produced on every call. create()
 * only wraps its three arguments in a new factory.
 */
package olx.com.delorean.domain.authentication.google.presenter;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class GoogleVerificationPresenter_Factory implements Factory<GoogleVerificationPresenter> {
  /**
   * Applied after construction, so injected members see a presenter whose constructor has already
   * run.
   */
  private final MembersInjector<GoogleVerificationPresenter> googleVerificationPresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<LinkAccountUseCase> linkAccountUseCaseProvider;

  public GoogleVerificationPresenter_Factory(
      MembersInjector<GoogleVerificationPresenter> googleVerificationPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<LinkAccountUseCase> linkAccountUseCaseProvider) {
    this.googleVerificationPresenterMembersInjector = googleVerificationPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.linkAccountUseCaseProvider = linkAccountUseCaseProvider;
  }

  @Override
  public GoogleVerificationPresenter get() {
    // Session repository first, then link-account use case, matching the constructor order; both
    // values are taken only at this moment.
    return MembersInjectors.injectMembers(
        googleVerificationPresenterMembersInjector,
        new GoogleVerificationPresenter(
            userSessionRepositoryProvider.get(), linkAccountUseCaseProvider.get()));
  }

  /**
   * Same result as the constructor; callers that receive it see only the Factory interface.
   */
  public static Factory<GoogleVerificationPresenter> create(
      MembersInjector<GoogleVerificationPresenter> googleVerificationPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<LinkAccountUseCase> linkAccountUseCaseProvider) {
    return new GoogleVerificationPresenter_Factory(
        googleVerificationPresenterMembersInjector,
        userSessionRepositoryProvider,
        linkAccountUseCaseProvider);
  }
}
