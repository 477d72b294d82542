/*
 * Dagger factory that builds AuthenticationPhonePresenter. It holds one Provider for each
 * constructor argument, plus a MembersInjector. Each get() pulls a value from every provider,
 * calls the constructor, runs member injection on the new presenter and returns it.
 */
package olx.com.delorean.domain.authentication.phone.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.GetUserUseCase;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class AuthenticationPhonePresenter_Factory implements Factory<AuthenticationPhonePresenter> {
    /**
     * Runs after construction to inject any members the constructor does not take.
     */
    private final MembersInjector<AuthenticationPhonePresenter> authenticationPhonePresenterMembersInjector;
    /**
     * Each provider is asked again on every get(), so whether instances are shared depends on how
     * the binding is scoped.
     */
    private final Provider<UserSessionRepository> userSessionRepositoryProvider;

    private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;
    private final Provider<GetUserUseCase> getUserUseCaseProvider;
    private final Provider<DevUserRepository> devUserRepositoryProvider;


    /**
     * The providers are only stored here; nothing is resolved until get() is called.
     */
    public AuthenticationPhonePresenter_Factory(MembersInjector<AuthenticationPhonePresenter> authenticationPhonePresenterMembersInjector,
                                    Provider<UserSessionRepository> userSessionRepositoryProvider,
                                                Provider<PinCreationUseCase> pinCreationUseCaseProvider,
                                                Provider<GetUserUseCase> getUserUseCaseProvider,
                                                Provider<DevUserRepository> devUserRepositoryProvider) {
        this.authenticationPhonePresenterMembersInjector = authenticationPhonePresenterMembersInjector;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;

        this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.devUserRepositoryProvider = devUserRepositoryProvider;
    }

    @Override
    public AuthenticationPhonePresenter get() {
        // The providers are read in the presenter constructor's parameter order: session
        // repository, PIN use case, user use case, dev repository. MembersInjectors.injectMembers
        // injects into the new object and returns that same instance.
        return MembersInjectors.injectMembers(authenticationPhonePresenterMembersInjector, new AuthenticationPhonePresenter(userSessionRepositoryProvider.get(),
                                                                                                                pinCreationUseCaseProvider.get(),
                                                                                                                getUserUseCaseProvider.get(),
                                                                                                                devUserRepositoryProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor, with the same argument order.
     */
    public static Factory<AuthenticationPhonePresenter> create(MembersInjector<AuthenticationPhonePresenter> authenticationPhonePresenterMembersInjector,
                                                               Provider<UserSessionRepository> userSessionRepositoryProvider,
                                                               Provider<PinCreationUseCase> pinCreationUseCaseProvider,
                                                               Provider<GetUserUseCase> getUserUseCaseProvider,
                                                               Provider<DevUserRepository> devUserRepositoryProvider) {
        return new AuthenticationPhonePresenter_Factory(authenticationPhonePresenterMembersInjector, userSessionRepositoryProvider, pinCreationUseCaseProvider, getUserUseCaseProvider, devUserRepositoryProvider);
    }
}
