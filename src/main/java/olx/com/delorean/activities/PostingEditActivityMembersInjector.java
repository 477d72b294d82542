/*
 * Fills a PostingEditActivity's twelve dependencies from providers captured when the injector is
 * built. injectMembers works in three layers. The four fields common to activities go through
 * BaseActivity_MembersInjector, the posting-related fields go through the static helpers of
 * PostingActivityMembersInjector, and postingFlow is resolved directly. The constructor and create
 * only store providers, so no dependency is fetched until injectMembers runs. The call order in
 * injectMembers fixes which fields are already set when later ones are written.
 */
package olx.com.delorean.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;
import olx.com.delorean.view.posting.PostingActivityMembersInjector;
import olx.com.delorean.view.posting.PostingFlowManager;

public final class PostingEditActivityMembersInjector implements MembersInjector<PostingEditActivity> {
  private final Provider<InteractionsService> interactionsService;

  private final Provider<LogService> logService;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase;

  private final Provider<OnBoardingRepository> onBoardingRepository;

  private final Provider<PostingDraftRepository> postingDraftRepository;

  private final Provider<ABTestService> abTestService;

  private final Provider<TrackingService> trackingService;

  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<PostingFlowManager> postingFlow;

  private final Provider<TrackingContextRepository> trackingContextRepository;

  private final Provider<UserSessionRepository> userSessionRepository;

  private final Provider<CategorizationRepository> categorizationRepository;

  /**
   * Parameter order is the four base-activity providers followed by the eight posting providers,
   * and create uses the same order.
   */
  public PostingEditActivityMembersInjector(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<PostingDraftRepository> postingDraftRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostingFlowManager> postingFlowProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider) {
    // Each assert only fires with assertions enabled. Otherwise a null provider is stored silently
    // and fails when injectMembers reaches it.
    assert interactionsServiceProvider != null;
    this.interactionsService = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logService = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCase = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepository = onBoardingRepositoryProvider;
    assert postingDraftRepositoryProvider != null;
    this.postingDraftRepository = postingDraftRepositoryProvider;
    assert abTestServiceProvider != null;
    this.abTestService = abTestServiceProvider;
    assert trackingServiceProvider != null;
    this.trackingService = trackingServiceProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThread = postExecutionThreadProvider;
    assert postingFlowProvider != null;
    this.postingFlow = postingFlowProvider;
    assert trackingContextRepositoryProvider != null;
    this.trackingContextRepository = trackingContextRepositoryProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepository = userSessionRepositoryProvider;
    assert categorizationRepositoryProvider != null;
    this.categorizationRepository = categorizationRepositoryProvider;
  }

  /**
   * Forwards all twelve providers unchanged, and each call yields a new injector.
   */
  public static MembersInjector<PostingEditActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<PostingDraftRepository> postingDraftRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostingFlowManager> postingFlowProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider) {
    return new PostingEditActivityMembersInjector(
        interactionsServiceProvider,
        logServiceProvider,
        forceUpdateUseCaseProvider,
        onBoardingRepositoryProvider,
        postingDraftRepositoryProvider,
        abTestServiceProvider,
        trackingServiceProvider,
        postExecutionThreadProvider,
        postingFlowProvider,
        trackingContextRepositoryProvider,
        userSessionRepositoryProvider,
        categorizationRepositoryProvider);
  }

  @Override
  public void injectMembers(PostingEditActivity instance) {
    // A null activity is rejected before any of the twelve fields is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity fields are written before any posting field.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
    BaseActivity_MembersInjector.injectLogService(instance, logService);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCase);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
    // These helpers are called with the edit activity itself, and each receives the provider for
    // one posting field rather than a resolved value.
    PostingActivityMembersInjector.injectPostingDraftRepository(instance, postingDraftRepository);
    PostingActivityMembersInjector.injectABTestService(instance, abTestService);
    PostingActivityMembersInjector.injectTrackingService(instance, trackingService);
    PostingActivityMembersInjector.injectPostExecutionThread(instance, postExecutionThread);
    // postingFlow is filled straight from the postingFlow provider rather than through
    // PostingActivityMembersInjector.
    instance.postingFlow = postingFlow.get();
    // The last three posting fields are set after postingFlow, using the same helper pattern as
    // the fields before it.
    PostingActivityMembersInjector.injectTrackingContextRepository(instance, trackingContextRepository);
    PostingActivityMembersInjector.injectUserSessionRepository(instance, userSessionRepository);
    PostingActivityMembersInjector.injectCategorizationRepository(instance, categorizationRepository);
  }
}
