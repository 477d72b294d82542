/*
 * Builds `PostingVerificationStepTwoPresenter` instances as a Dagger `Factory`. It holds one
 * `Provider` for each constructor argument, plus a `MembersInjector`. The constructor only stores
 * these; nothing is resolved until `get()`. Each `get()` calls every provider, constructs a new
 * presenter with the results, runs members injection on it and returns it. Nothing is cached here,
 * so each call yields a distinct presenter, though the providers themselves may hand back shared
 * dependencies. The static `create` method wraps the constructor and exposes the result as a
 * `Factory`.
 */
package olx.com.delorean.domain.linkaccount.posting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.PinValidationUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingVerificationStepTwoPresenter_Factory
    implements Factory<PostingVerificationStepTwoPresenter> {
  /**
   * Applied to each presenter after construction, so any injected members are set only once the
   * constructor's dependencies are already in place.
   */
  private final MembersInjector<PostingVerificationStepTwoPresenter>
      postingVerificationStepTwoPresenterMembersInjector;

  /**
   * Like the providers that follow it, this is read only inside `get()`, so dependencies are
   * fetched again for every presenter built, not once when the factory is made.
   */
  private final Provider<LinkAccountContext> linkAccountContextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<PinValidationUseCase> pinValidationUseCaseProvider;

  private final Provider<LinkAccountUseCase> linkAccountUseCaseProvider;

  private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  /**
   * Stores the injector and the eight providers without calling any of them; the parameter order
   * matches the order `create` passes them in.
   */
  public PostingVerificationStepTwoPresenter_Factory(
      MembersInjector<PostingVerificationStepTwoPresenter>
          postingVerificationStepTwoPresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PinValidationUseCase> pinValidationUseCaseProvider,
      Provider<LinkAccountUseCase> linkAccountUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider) {
    this.postingVerificationStepTwoPresenterMembersInjector =
        postingVerificationStepTwoPresenterMembersInjector;
    this.linkAccountContextProvider = linkAccountContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.linkAccountResourcesRepositoryProvider = linkAccountResourcesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.pinValidationUseCaseProvider = pinValidationUseCaseProvider;
    this.linkAccountUseCaseProvider = linkAccountUseCaseProvider;
    this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Fetches each dependency in the presenter constructor's parameter order (context, tracking,
   * resources, session, validation, linking, creation, A/B test), builds the presenter, then hands
   * it to `injectMembers`. The returned value is the presenter that has gone through members
   * injection.
   */
  @Override
  public PostingVerificationStepTwoPresenter get() {
    return MembersInjectors.injectMembers(
        postingVerificationStepTwoPresenterMembersInjector,
        new PostingVerificationStepTwoPresenter(
            linkAccountContextProvider.get(),
            trackingServiceProvider.get(),
            linkAccountResourcesRepositoryProvider.get(),
            userSessionRepositoryProvider.get(),
            pinValidationUseCaseProvider.get(),
            linkAccountUseCaseProvider.get(),
            pinCreationUseCaseProvider.get(),
            abTestServiceProvider.get()));
  }

  /**
   * Static entry point that returns the new factory typed as `Factory`, taking the same nine
   * arguments in the same order as the constructor.
   */
  public static Factory<PostingVerificationStepTwoPresenter> create(
      MembersInjector<PostingVerificationStepTwoPresenter>
          postingVerificationStepTwoPresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PinValidationUseCase> pinValidationUseCaseProvider,
      Provider<LinkAccountUseCase> linkAccountUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new PostingVerificationStepTwoPresenter_Factory(
        postingVerificationStepTwoPresenterMembersInjector,
        linkAccountContextProvider,
        trackingServiceProvider,
        linkAccountResourcesRepositoryProvider,
        userSessionRepositoryProvider,
        pinValidationUseCaseProvider,
        linkAccountUseCaseProvider,
        pinCreationUseCaseProvider,
        abTestServiceProvider);
  }
}
