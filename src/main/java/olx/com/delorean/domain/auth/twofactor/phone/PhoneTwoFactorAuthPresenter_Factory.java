/*
 * Dagger factory that builds phone two-factor presenters. It keeps one Provider per constructor
 * argument plus a members injector. Each get() pulls a value from every provider, calls the
 * presenter constructor in parameter order, and runs member injection on the result before
 * returning it. The static create method simply wraps the constructor. Nothing is cached, so each
 * call returns a new presenter whose SMS and call counters start at 1.
 */
package olx.com.delorean.domain.auth.twofactor.phone;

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
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.UserService;

public final class PhoneTwoFactorAuthPresenter_Factory implements Factory<PhoneTwoFactorAuthPresenter> {
  /**
   * Applied after construction to populate any injectable fields or methods the constructor leaves
   * unset.
   */
  private final MembersInjector<PhoneTwoFactorAuthPresenter> phoneTwoFactorAuthPresenterMembersInjector;
  private final Provider<LoginUseCase> loginUseCaseProvider;
  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;
  /**
   * Supplies the A/B test service consulted in start(). It is the one dependency the email factory
   * does not have.
   */
  private final Provider<ABTestService> abTestServiceProvider;
  private final Provider<Gson> converterProvider;
  private final Provider<ResendCodeUseCase> resendCodeUseCaseProvider;

  public PhoneTwoFactorAuthPresenter_Factory(
      MembersInjector<PhoneTwoFactorAuthPresenter> phoneTwoFactorAuthPresenterMembersInjector, 
      Provider<LoginUseCase> loginUseCaseProvider, 
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider, 
      Provider<UserService> userServiceProvider, 
      Provider<AuthContext> authContextProvider, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, 
      Provider<ABTestService> abTestServiceProvider, 
      Provider<Gson> converterProvider, 
      Provider<ResendCodeUseCase> resendCodeUseCaseProvider) {  
    // Only stores the providers. None of them is invoked until get(), so dependency lookup happens
    // once per built presenter.
    this.phoneTwoFactorAuthPresenterMembersInjector = phoneTwoFactorAuthPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.userServiceProvider = userServiceProvider;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.abTestServiceProvider = abTestServiceProvider;
    this.converterProvider = converterProvider;
    this.resendCodeUseCaseProvider = resendCodeUseCaseProvider;
  }

  @Override
  public PhoneTwoFactorAuthPresenter get() {
    // Arguments are passed by position. The A/B test service must stay between the login resources
    // repository and the converter to match the PhoneTwoFactorAuthPresenter constructor, and any
    // reordering there must be mirrored here. MembersInjectors.injectMembers gives the new
    // instance to the members injector and returns that same instance.
    return MembersInjectors.injectMembers(
        phoneTwoFactorAuthPresenterMembersInjector, 
        new PhoneTwoFactorAuthPresenter(
            loginUseCaseProvider.get(), 
            updateLocalProfileUseCaseProvider.get(), 
            userServiceProvider.get(), 
            authContextProvider.get(), 
            trackingServiceProvider.get(), 
            loginResourcesRepositoryProvider.get(), 
            abTestServiceProvider.get(), 
            converterProvider.get(), 
            resendCodeUseCaseProvider.get()));
  }

  /**
   * Static shorthand with the same parameter list and order as the constructor. It returns the
   * factory as a Factory so that wiring code depends only on the interface.
   */
  public static Factory<PhoneTwoFactorAuthPresenter> create(
      MembersInjector<PhoneTwoFactorAuthPresenter> phoneTwoFactorAuthPresenterMembersInjector, 
      Provider<LoginUseCase> loginUseCaseProvider, 
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider, 
      Provider<UserService> userServiceProvider, 
      Provider<AuthContext> authContextProvider, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, 
      Provider<ABTestService> abTestServiceProvider, 
      Provider<Gson> converterProvider, 
      Provider<ResendCodeUseCase> resendCodeUseCaseProvider) {  
    return new PhoneTwoFactorAuthPresenter_Factory(
        phoneTwoFactorAuthPresenterMembersInjector, 
        loginUseCaseProvider, 
        updateLocalProfileUseCaseProvider, 
        userServiceProvider, 
        authContextProvider, 
        trackingServiceProvider, 
        loginResourcesRepositoryProvider, 
        abTestServiceProvider, 
        converterProvider, 
        resendCodeUseCaseProvider);
  }
}
