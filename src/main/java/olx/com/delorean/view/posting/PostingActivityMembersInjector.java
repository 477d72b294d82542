/*
 * Injects a PostingActivity's twelve dependencies from Providers handed to the constructor or to
 * create. injectActivity first fills the four fields the activity inherits, through
 * BaseActivity_MembersInjector's static helpers, and then assigns the activity's own eight fields
 * directly, calling get() once per field. injectMembers casts its Object argument and delegates to
 * injectActivity. The static inject methods each set a single field from a Provider the caller
 * supplies, for code that holds no injector instance.
 */
package olx.com.delorean.view.posting;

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

public final class PostingActivityMembersInjector
        implements MembersInjector {

    /**
     * Four of these Providers feed fields inherited from the base activity and eight feed
     * PostingActivity's own fields. All are final and fixed at construction.
     */
    private final Provider<InteractionsService> interactionsServiceProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider;
    private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;
    private final Provider<PostingDraftRepository> postingDraftRepositoryProvider;
    private final Provider<ABTestService> abTestServiceProvider;
    private final Provider<TrackingService> trackingServiceProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PostingFlowManager> postingFlowManagerProvider;
    private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;
    private final Provider<UserSessionRepository> userSessionRepositoryProvider;
    private final Provider<CategorizationRepository> categorizationRepositoryProvider;

    /**
     * The raw MembersInjector type makes this method take Object; the cast throws
     * ClassCastException for anything other than a PostingActivity.
     */
    @Override
    public void injectMembers(Object object) {
        injectActivity((PostingActivity)object);
    }

    /**
     * Takes the twelve Providers in a fixed order. create passes them through in that same order,
     * so the two parameter lists must change together.
     */
    public PostingActivityMembersInjector(Provider<InteractionsService> interactionsService,
                                          Provider<LogService> logService,
                                          Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListener,
                                          Provider<OnBoardingRepository> onBoardingRepository,
                                          Provider<PostingDraftRepository> postingDraftRepository,
                                          Provider<ABTestService> abTestService,
                                          Provider<TrackingService> trackingService,
                                          Provider<PostExecutionThread> postExecutionThread,
                                          Provider<PostingFlowManager> postingFlow,
                                          Provider<TrackingContextRepository> trackingContextRepository,
                                          Provider<UserSessionRepository> userSessionRepository,
                                          Provider<CategorizationRepository> categorizationRepository) {
        // These asserts run only when Java assertions are enabled. Otherwise a null Provider is
        // stored and fails later, on its first get().
        assert (interactionsService != null);
        this.interactionsServiceProvider = interactionsService;
        assert (logService != null);
        this.logServiceProvider = logService;
        assert (forceUpdateListener != null);
        this.forceUpdateListenerProvider = forceUpdateListener;
        assert (onBoardingRepository != null);
        this.onBoardingRepositoryProvider = onBoardingRepository;
        assert (postingDraftRepository != null);
        this.postingDraftRepositoryProvider = postingDraftRepository;
        assert (abTestService != null);
        this.abTestServiceProvider = abTestService;
        assert (trackingService != null);
        this.trackingServiceProvider = trackingService;
        assert (postExecutionThread != null);
        this.postExecutionThreadProvider = postExecutionThread;
        assert (postingFlow != null);
        this.postingFlowManagerProvider = postingFlow;
        assert (trackingContextRepository != null);
        this.trackingContextRepositoryProvider = trackingContextRepository;
        assert (userSessionRepository != null);
        this.userSessionRepositoryProvider = userSessionRepository;
        assert (categorizationRepository != null);
        this.categorizationRepositoryProvider = categorizationRepository;
    }

    /**
     * Returns the injector typed as MembersInjector<PostingActivity>, giving callers the generic
     * type that the class declaration itself leaves raw.
     */
    public static MembersInjector<PostingActivity> create(Provider<InteractionsService> interactionsService,
                                         Provider<LogService> logService,
                                         Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListener,
                                         Provider<OnBoardingRepository> onBoardingRepository,
                                         Provider<PostingDraftRepository> postingDraftRepository,
                                         Provider<ABTestService> abTestService,
                                         Provider<TrackingService> trackingService,
                                         Provider<PostExecutionThread> postExecutionThread,
                                         Provider<PostingFlowManager> postingFlow,
                                         Provider<TrackingContextRepository> trackingContextRepository,
                                         Provider<UserSessionRepository> userSessionRepository,
                                         Provider<CategorizationRepository> categorizationRepository) {
        return new PostingActivityMembersInjector(interactionsService,
                                                  logService, forceUpdateListener,
                                                  onBoardingRepository,
                                                  postingDraftRepository,
                                                  abTestService,
                                                  trackingService,
                                                  postExecutionThread,
                                                  postingFlow,
                                                  trackingContextRepository,
                                                  userSessionRepository,
                                                  categorizationRepository);
    }

    /**
     * A null activity is rejected before any Provider is asked for a value.
     */
    public void injectActivity(PostingActivity postingActivity) {
        if (postingActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, through the base activity's own injector helpers.
        BaseActivity_MembersInjector.injectInteractionsService(postingActivity,
                                                               this.interactionsServiceProvider);
        BaseActivity_MembersInjector.injectLogService(postingActivity, this.logServiceProvider);
        BaseActivity_MembersInjector.injectForceUpdateUseCase(postingActivity,
                                                              this.forceUpdateListenerProvider);
        BaseActivity_MembersInjector.injectOnBoardingRepository(postingActivity,
                                                                this.onBoardingRepositoryProvider);
        // Each get() runs once per injection, so whether two activities share an instance depends
        // on how the Provider is scoped.
        postingActivity.postingDraftRepository = this.postingDraftRepositoryProvider.get();
        postingActivity.abTestService = this.abTestServiceProvider.get();
        postingActivity.trackingService = this.trackingServiceProvider.get();
        postingActivity.postExecutionThread = this.postExecutionThreadProvider.get();
        // onCreate reads postingFlow and the repositories right after inject returns, so every
        // field in this block must be set by then.
        postingActivity.postingFlow = this.postingFlowManagerProvider.get();
        postingActivity.trackingContextRepository = this.trackingContextRepositoryProvider.get();
        postingActivity.userSessionRepository = this.userSessionRepositoryProvider.get();
        postingActivity.categorizationRepository = this.categorizationRepositoryProvider.get();
    }

    /**
     * Single-field setters like this one call get() once on the Provider they are given and leave
     * every other field untouched.
     */
    public static void injectPostingDraftRepository(PostingActivity instance,
                                                    Provider<PostingDraftRepository> postingDraftRepository) {
        instance.postingDraftRepository = postingDraftRepository.get();
    }

    public static void injectABTestService(PostingActivity instance, Provider<ABTestService> abTestService) {
        instance.abTestService = abTestService.get();
    }

    public static void injectTrackingService(PostingActivity instance, Provider<TrackingService> trackingService) {
        instance.trackingService = trackingService.get();
    }

    public static void injectPostExecutionThread(PostingActivity instance,
                                                 Provider<PostExecutionThread> postExecutionThread) {
        instance.postExecutionThread = postExecutionThread.get();
    }

    public static void injectTrackingContextRepository(PostingActivity instance,
                                                       Provider<TrackingContextRepository> trackingContextRepository) {
        instance.trackingContextRepository = trackingContextRepository.get();
    }

    public static void injectUserSessionRepository(PostingActivity instance,
                                                   Provider<UserSessionRepository> userSessionRepository) {
        instance.userSessionRepository = userSessionRepository.get();
    }

    public static void injectCategorizationRepository(PostingActivity instance,
                                                      Provider<CategorizationRepository> categorizationRepository) {
        instance.categorizationRepository = categorizationRepository.get();
    }
}
