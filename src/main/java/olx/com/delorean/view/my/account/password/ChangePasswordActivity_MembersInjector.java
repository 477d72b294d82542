/*
 * Fills a ChangePasswordActivity's injected members from five providers: four for members the base
 * activity declares and one for the presenter. The base members are set through static helpers of
 * BaseActivity_MembersInjector, which receive the provider itself rather than a fetched value. The
 * presenter field is assigned last. Neither create nor the constructor fetches anything; values
 * are pulled only when injectMembers runs for a given activity.
 */
package olx.com.delorean.view.my.account.password;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.my.account.password.ChangePasswordPresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
    /**
     * The first four providers feed base activity members. Constructor and create take the five
     * providers in the same order, so callers must keep that order.
     */
    private final Provider<InteractionsService> interactionsServiceProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider;
    private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;
    private final Provider<ChangePasswordPresenter> presenterProvider;

    public ChangePasswordActivity_MembersInjector(Provider<InteractionsService> interactionsServiceProvider,
                                                  Provider<LogService> logServiceProvider,
                                                  Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider,
                                                  Provider<OnBoardingRepository> onBoardingRepositoryProvider,
                                                  Provider<ChangePasswordPresenter> presenterProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails
        // later, inside injectActivity.
        assert interactionsServiceProvider != null;
        this.interactionsServiceProvider = interactionsServiceProvider;
        assert logServiceProvider != null;
        this.logServiceProvider = logServiceProvider;
        assert eventListenerUseCaseProvider != null;
        this.eventListenerUseCaseProvider = eventListenerUseCaseProvider;
        assert onBoardingRepositoryProvider != null;
        this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point that only forwards the providers to the constructor; nothing is fetched
     * yet.
     */
    public static MembersInjector<ChangePasswordActivity> create(Provider<InteractionsService> interactionsServiceProvider,
                                                                 Provider<LogService> logServiceProvider,
                                                                 Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider,
                                                                 Provider<OnBoardingRepository> onBoardingRepositoryProvider,
                                                                 Provider<ChangePasswordPresenter> presenterProvider) {
        return new ChangePasswordActivity_MembersInjector(interactionsServiceProvider, logServiceProvider,
                eventListenerUseCaseProvider, onBoardingRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        // Delegates so that both entry points share the null check and the assignment order.
        injectActivity(instance);
    }

    public void injectActivity(ChangePasswordActivity instance) {
        if (instance == null) {
            // A null activity fails with a named NullPointerException before any provider is
            // touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are filled before the presenter. Because the helpers take providers, when
        // each get() happens is up to them.
        BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
        BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
        BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCaseProvider);
        BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
        // Fetched from its provider on every injection, so the provider's scope decides whether
        // activities share one presenter.
        instance.presenter = presenterProvider.get();
    }
}
