/*
 * Fills SendReplyActivity's injectable fields from Dagger providers. The seven providers arrive
 * through the constructor or create. injectMembers first hands the four fields SendReplyActivity
 * inherits from BaseActivity to BaseActivity_MembersInjector. It then sets presenter,
 * trackingContextRepository and abTestService from their providers' get. Until this runs those
 * three fields are null, which is why SendReplyActivity injects before calling presenter.setView.
 */
package olx.com.delorean.view.sendReply;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class SendReplyActivity_MembersInjector implements MembersInjector<SendReplyActivity> {

    /**
     * The first four providers serve the BaseActivity fields; only the last three fill fields
     * declared on SendReplyActivity.
     */
    private final Provider<InteractionsService> interactionsService;
    private final Provider<LogService> logService;
    private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;
    private final Provider<OnBoardingRepository> onBoardingRepository;
    private final Provider<SendReplyPresenter> presenterProvider;
    private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;
    private final Provider<ABTestService> abTestServiceProvider;

    public SendReplyActivity_MembersInjector(
            Provider<InteractionsService> interactionsService,
            Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase,
            Provider<OnBoardingRepository> onBoardingRepository,
            Provider<SendReplyPresenter> presenterProvider,
            Provider<TrackingContextRepository> trackingContextRepositoryProvider,
            Provider<ABTestService> abTestServiceProvider) {
        // These checks are Java assert statements, which run only when assertions are enabled;
        // otherwise a null provider shows up later as a NullPointerException inside injectMembers.
        assert interactionsService != null;
        this.interactionsService = interactionsService;
        assert logService != null;
        this.logService = logService;
        assert eventListenerUseCase != null;
        this.eventListenerUseCase = eventListenerUseCase;
        assert onBoardingRepository != null;
        this.onBoardingRepository = onBoardingRepository;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert trackingContextRepositoryProvider != null;
        this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
        assert abTestServiceProvider != null;
        this.abTestServiceProvider = abTestServiceProvider;
    }

    /**
     * Static entry point taking the providers in the same order as the constructor.
     */
    public static MembersInjector<SendReplyActivity> create(
            Provider<InteractionsService> interactionsService,
            Provider<LogService> logService,
            Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase,
            Provider<OnBoardingRepository> onBoardingRepository,
            Provider<SendReplyPresenter> presenterProvider,
            Provider<TrackingContextRepository> trackingContextRepositoryProvider,
            Provider<ABTestService> abTestServiceProvider) {
        return new SendReplyActivity_MembersInjector(
                interactionsService, logService, eventListenerUseCase, onBoardingRepository, presenterProvider,
                trackingContextRepositoryProvider, abTestServiceProvider);
    }

    @Override
    public void injectMembers(SendReplyActivity instance) {
        // A null instance is rejected up front with a message that names the cause, rather than
        // failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are handed the providers themselves, not values obtained from them.
        BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
        BaseActivity_MembersInjector.injectLogService(instance, logService);
        BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);
        BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
        // Each injection calls get on every provider, so whether the activity receives a new
        // presenter or a shared one depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
        instance.trackingContextRepository = trackingContextRepositoryProvider.get();
        instance.abTestService = abTestServiceProvider.get();
    }
}
