/*
 * Dagger factory that builds PhonePasswordPresenter. It keeps a MembersInjector and one Provider
 * for each of the presenter's eight constructor arguments. Each get() resolves every provider,
 * constructs the presenter, then runs member injection on it before returning it. The static
 * create method is an alias for the constructor.
 */
package olx.com.delorean.domain.authentication.phone.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneWithPasswordUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class PhonePasswordPresenter_Factory implements Factory<PhonePasswordPresenter> {
    /**
     * Applied to each new presenter after construction, to inject members the constructor does not
     * take.
     */
    private final MembersInjector<PhonePasswordPresenter> phonePasswordPresenterMembersInjector;
    /**
     * The providers below are kept in the presenter constructor's parameter order; get() reads
     * them in that same order.
     */
    private final Provider<UserSessionRepository> userSessionRepositoryProvider;
    private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;
    private final Provider<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseProvider;
    private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;
    private final Provider<PasswordManager> passwordManagerProvider;
    private final Provider<EditProfileUseCase> editProfileUseCaseProvider;
    private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;
    private final Provider<TrackingService> trackingServiceProvider;


    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public PhonePasswordPresenter_Factory(MembersInjector<PhonePasswordPresenter> phonePasswordPresenterMembersInjector,
                                          Provider<UserSessionRepository> userSessionRepositoryProvider,
                                          Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
                                          Provider<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseProvider,
                                          Provider<PinCreationUseCase> pinCreationUseCaseProvider,
                                          Provider<PasswordManager> passwordManagerProvider, Provider<EditProfileUseCase> editProfileUseCaseProvider,
                                          Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
                                          Provider<TrackingService> trackingServiceProvider) {
        this.phonePasswordPresenterMembersInjector = phonePasswordPresenterMembersInjector;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
        this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
        this.loginPhoneWithPasswordUseCaseProvider = loginPhoneWithPasswordUseCaseProvider;
        this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
        this.passwordManagerProvider = passwordManagerProvider;
        this.editProfileUseCaseProvider = editProfileUseCaseProvider;
        this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
        this.trackingServiceProvider = trackingServiceProvider;
    }

    @Override
    public PhonePasswordPresenter get() {
        // A provider is called on every get(), so two presenters share a use case only if that
        // binding is scoped to do so. MembersInjectors.injectMembers returns the same instance it
        // injected. The argument order must match the constructor: session repository, local
        // profile, phone login, PIN, password manager, profile edit, password change, tracking.
        return MembersInjectors.injectMembers(phonePasswordPresenterMembersInjector, new PhonePasswordPresenter(userSessionRepositoryProvider.get(), updateLocalProfileUseCaseProvider.get(), loginPhoneWithPasswordUseCaseProvider.get(), pinCreationUseCaseProvider.get(), passwordManagerProvider.get(), editProfileUseCaseProvider.get(), changePasswordUseCaseProvider.get(),
                trackingServiceProvider.get()));
    }

    /**
     * Static entry point taking the same arguments in the same order as the constructor, and
     * returning a new factory each time.
     */
    public static Factory<PhonePasswordPresenter> create(MembersInjector<PhonePasswordPresenter> phonePasswordPresenterMembersInjector,
                                                         Provider<UserSessionRepository> userSessionRepositoryProvider,
                                                         Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
                                                         Provider<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseProvider,
                                                         Provider<PinCreationUseCase> pinCreationUseCaseProvider,
                                                         Provider<PasswordManager> passwordManagerProvider,
                                                         Provider<EditProfileUseCase> editProfileUseCaseProvider,
                                                         Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
                                                         Provider<TrackingService> trackingServiceProvider) {
        return new PhonePasswordPresenter_Factory(phonePasswordPresenterMembersInjector, userSessionRepositoryProvider, updateLocalProfileUseCaseProvider, loginPhoneWithPasswordUseCaseProvider, pinCreationUseCaseProvider, passwordManagerProvider, editProfileUseCaseProvider, changePasswordUseCaseProvider, trackingServiceProvider);
    }
}
