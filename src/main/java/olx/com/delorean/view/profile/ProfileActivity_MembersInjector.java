/*
 * Injects a ProfileActivity. The four base-activity services are handed, as providers, to the
 * static helpers of BaseActivity_MembersInjector, and then the activity's own presenter is taken
 * from its provider and assigned. The providers are held from construction and each injection
 * reads the presenter provider once.
 */
package olx.com.delorean.view.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.profile.ProfilePresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

/**
 * Five providers: four for the base activity and one for the presenter.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
    private final Provider<InteractionsService> interactionsServiceProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider;
    private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;
    private final Provider<ProfilePresenter> presenterProvider;

    /**
     * Every provider is checked by an assert and stored unchanged.
     */
    public ProfileActivity_MembersInjector(Provider<InteractionsService> interactionsServiceProvider, Provider<LogService> logServiceProvider, Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<ProfilePresenter> presenterProvider) {
        assert interactionsServiceProvider != null;
        this.interactionsServiceProvider = interactionsServiceProvider;
        assert logServiceProvider != null;
        this.logServiceProvider = logServiceProvider;
        assert forceUpdateListenerProvider != null;
        this.forceUpdateListenerProvider = forceUpdateListenerProvider;
        assert onBoardingRepositoryProvider != null;
        this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        // Delegates to injectFields so callers can use either name.
        injectFields(instance);
    }

    /**
     * Static entry point that forwards all five providers to the constructor.
     */
    public static MembersInjector<ProfileActivity> create(Provider<InteractionsService> interactionsServiceProvider, Provider<LogService> logServiceProvider, Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<ProfilePresenter> presenterProvider) {
        return new ProfileActivity_MembersInjector(interactionsServiceProvider, logServiceProvider, forceUpdateListenerProvider, onBoardingRepositoryProvider, presenterProvider);
    }

    public void injectFields(ProfileActivity instance) {
        // Null is rejected before any base helper runs, so a missing target gets no partial
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled first, in the same order as the constructor parameters,
        // before this class's own field.
        BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
        BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
        BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateListenerProvider);
        BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
        // The presenter is set last, after the base services it may run alongside are in place.
        instance.presenter = presenterProvider.get();
    }
}
