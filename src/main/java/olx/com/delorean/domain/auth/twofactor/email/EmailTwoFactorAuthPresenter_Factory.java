/*
 * Dagger factory that builds email two-factor presenters. It holds one Provider per constructor
 * argument plus a members injector. On each get() it asks every provider for a value, calls the
 * presenter constructor with those values in parameter order, then runs member injection on the
 * new object before returning it. The static create method is a shorthand for the constructor.
 * Nothing is cached here, so any sharing of instances depends on what each provider returns.
 */
package olx.com.delorean.domain.auth.twofactor.email;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.interactor.auth.ResendCodeUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public final class EmailTwoFactorAuthPresenter_Factory implements Factory<EmailTwoFactorAuthPresenter> {
  /**
   * Runs after construction to fill any injectable fields or methods on the presenter that the
   * constructor does not set.
   */
  private final MembersInjector<EmailTwoFactorAuthPresenter> emailTwoFactorAuthPresenterMembersInjector;
  /**
   * Each Provider is queried only inside get(), not when the factory is built, so dependencies are
   * resolved lazily per presenter.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;
  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;
  private final Provider<Gson> converterProvider;
  private final Provider<ResendCodeUseCase> resendCodeUseCaseProvider;

  public EmailTwoFactorAuthPresenter_Factory(
      MembersInjector<EmailTwoFactorAuthPresenter> emailTwoFactorAuthPresenterMembersInjector, 
      Provider<LoginUseCase> loginUseCaseProvider, 
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider, 
      Provider<UserService> userServiceProvider, 
      Provider<AuthContext> authContextProvider, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, 
      Provider<Gson> converterProvider, 
      Provider<ResendCodeUseCase> resendCodeUseCaseProvider) {  
    // Stores the providers without calling them. This keeps construction of the factory cheap and
    // leaves dependency resolution to get().
    this.emailTwoFactorAuthPresenterMembersInjector = emailTwoFactorAuthPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.userServiceProvider = userServiceProvider;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.converterProvider = converterProvider;
    this.resendCodeUseCaseProvider = resendCodeUseCaseProvider;
  }

  @Override
  public EmailTwoFactorAuthPresenter get() {
    // The constructor arguments are positional. Their order here must stay aligned with the
    // EmailTwoFactorAuthPresenter constructor, where the converter comes before the resend use
    // case. MembersInjectors.injectMembers hands the built presenter to the members injector and
    // returns that same instance. Because of this, callers receive a fully injected object. Every
    // call produces a new presenter, so its resend counter starts at 1 again.
    return MembersInjectors.injectMembers(
        emailTwoFactorAuthPresenterMembersInjector, 
        new EmailTwoFactorAuthPresenter(
            loginUseCaseProvider.get(), 
            updateLocalProfileUseCaseProvider.get(), 
            userServiceProvider.get(), 
            authContextProvider.get(), 
            trackingServiceProvider.get(), 
            loginResourcesRepositoryProvider.get(), 
            converterProvider.get(), 
            resendCodeUseCaseProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor, in the same order, and
   * returns the factory typed as Factory. Wiring code can therefore depend on the interface rather
   * than on this class.
   */
  public static Factory<EmailTwoFactorAuthPresenter> create(
      MembersInjector<EmailTwoFactorAuthPresenter> emailTwoFactorAuthPresenterMembersInjector, 
      Provider<LoginUseCase> loginUseCaseProvider, 
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider, 
      Provider<UserService> userServiceProvider, 
      Provider<AuthContext> authContextProvider, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, 
      Provider<Gson> converterProvider, 
      Provider<ResendCodeUseCase> resendCodeUseCaseProvider) {  
    return new EmailTwoFactorAuthPresenter_Factory(
        emailTwoFactorAuthPresenterMembersInjector, 
        loginUseCaseProvider, 
        updateLocalProfileUseCaseProvider, 
        userServiceProvider, 
        authContextProvider, 
        trackingServiceProvider, 
        loginResourcesRepositoryProvider, 
        converterProvider, 
        resendCodeUseCaseProvider);
  }
}
