/*
 * Dagger factory that assembles a MergeAccountPresenter: each get() pulls one instance from each
 * of seven providers, passes them to the constructor in its declared parameter order, then applies
 * members injection. create() is a static shortcut that takes the same eight arguments. Nothing is
 * cached here, so each get() yields a new presenter and asks every provider again.
 */
package olx.com.delorean.domain.mergeaccount;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.interactor.FindVerifiedUserUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.UserService;

public final class MergeAccountPresenter_Factory implements Factory<MergeAccountPresenter> {
  /**
   * Applied to each presenter after its constructor returns.
   */
  private final MembersInjector<MergeAccountPresenter> mergeAccountPresenterMembersInjector;
  /**
   * One provider per presenter constructor parameter, declared in that constructor's order.
   */
  private final Provider<LinkAccountContext> linkAccountContextProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<FindVerifiedUserUseCase> findVerifiedUserUseCaseProvider;
  private final Provider<LinkAccountUseCase> linkAccountUseCaseProvider;
  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;
  private final Provider<UserService> userServiceProvider;

  /**
   * Only stores the providers; no provider is called until get().
   */
  public MergeAccountPresenter_Factory(
      MembersInjector<MergeAccountPresenter> mergeAccountPresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FindVerifiedUserUseCase> findVerifiedUserUseCaseProvider,
      Provider<LinkAccountUseCase> linkAccountUseCaseProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    this.mergeAccountPresenterMembersInjector = mergeAccountPresenterMembersInjector;
    this.linkAccountContextProvider = linkAccountContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.findVerifiedUserUseCaseProvider = findVerifiedUserUseCaseProvider;
    this.linkAccountUseCaseProvider = linkAccountUseCaseProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Each call builds a separate presenter, so per-screen state such as the found user and the
   * tracking labels is never shared between get() results.
   */
  @Override
  public MergeAccountPresenter get() {
    // The arguments must stay in the constructor's order: findVerifiedUserUseCase comes fourth,
    // before linkAccountUseCase, even though the presenter's fields declare them the other way
    // round.
    return MembersInjectors.injectMembers(
        mergeAccountPresenterMembersInjector,
        new MergeAccountPresenter(
            linkAccountContextProvider.get(),
            trackingServiceProvider.get(),
            userSessionRepositoryProvider.get(),
            findVerifiedUserUseCaseProvider.get(),
            linkAccountUseCaseProvider.get(),
            trackingContextRepositoryProvider.get(),
            userServiceProvider.get()));
  }

  /**
   * Returns the new factory typed only as Factory<MergeAccountPresenter>.
   */
  public static Factory<MergeAccountPresenter> create(
      MembersInjector<MergeAccountPresenter> mergeAccountPresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FindVerifiedUserUseCase> findVerifiedUserUseCaseProvider,
      Provider<LinkAccountUseCase> linkAccountUseCaseProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    // Passes the arguments straight through in constructor order, with no validation or wrapping.
    return new MergeAccountPresenter_Factory(
        mergeAccountPresenterMembersInjector,
        linkAccountContextProvider,
        trackingServiceProvider,
        userSessionRepositoryProvider,
        findVerifiedUserUseCaseProvider,
        linkAccountUseCaseProvider,
        trackingContextRepositoryProvider,
        userServiceProvider);
  }
}
