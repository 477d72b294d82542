/*
 * Dagger factory for CreatePasswordPresenter. It holds a MembersInjector and five Providers, one
 * per constructor argument. Each get() constructs a new presenter from the providers' current
 * values, applies member injection and returns it. create wraps the constructor.
 */
package olx.com.delorean.domain.auth.password.create;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class CreatePasswordPresenter_Factory implements Factory<CreatePasswordPresenter> {
  /**
   * Applied to every presenter get() builds, after the constructor runs.
   */
  private final MembersInjector<CreatePasswordPresenter> createPasswordPresenterMembersInjector;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;
  /**
   * Supplies the PasswordManager whose error listener the presenter sets to itself in start.
   */
  private final Provider<PasswordManager> passwordManagerProvider;
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  /**
   * Only stores the providers; nothing is requested until get().
   */
  public CreatePasswordPresenter_Factory(MembersInjector<CreatePasswordPresenter> createPasswordPresenterMembersInjector, Provider<AuthContext> authContextProvider, Provider<TrackingService> trackingServiceProvider, Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, Provider<PasswordManager> passwordManagerProvider, Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {  
    this.createPasswordPresenterMembersInjector = createPasswordPresenterMembersInjector;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.passwordManagerProvider = passwordManagerProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  /**
   * Provider values are requested in the presenter's constructor order: context, tracking,
   * resources, password manager, then the change-password use case. Each call yields a separate
   * presenter.
   */
  @Override public CreatePasswordPresenter get() {    
    return MembersInjectors.injectMembers(createPasswordPresenterMembersInjector, new CreatePasswordPresenter(authContextProvider.get(), trackingServiceProvider.get(), loginResourcesRepositoryProvider.get(), passwordManagerProvider.get(), changePasswordUseCaseProvider.get()));
  }

  /**
   * Static entry point returning a new factory, with the same arguments in the same order as the
   * constructor.
   */
  public static Factory<CreatePasswordPresenter> create(MembersInjector<CreatePasswordPresenter> createPasswordPresenterMembersInjector, Provider<AuthContext> authContextProvider, Provider<TrackingService> trackingServiceProvider, Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, Provider<PasswordManager> passwordManagerProvider, Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {  
    return new CreatePasswordPresenter_Factory(createPasswordPresenterMembersInjector, authContextProvider, trackingServiceProvider, loginResourcesRepositoryProvider, passwordManagerProvider, changePasswordUseCaseProvider);
  }
}
