/*
 * Creates CodeVerificationPresenter instances for Dagger. Each get call takes one value from each
 * of the seven providers and passes them to the presenter constructor in its parameter order. It
 * then runs the members injector on the new presenter before returning it. The static create
 * method only wraps the constructor, so the factory can be built from the same injector and
 * providers.
 */
package olx.com.delorean.domain.authentication.verification;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.PinValidationUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class CodeVerificationPresenter_Factory implements Factory<CodeVerificationPresenter> {
  /**
   * Applied after construction, so any member injection on the presenter happens after the
   * constructor has set its final fields.
   */
  private final MembersInjector<CodeVerificationPresenter> codeVerificationPresenterMembersInjector;

  /**
   * Read on every get call, so each presenter receives whatever instance this provider yields at
   * that moment; the same holds for the other providers.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<PinValidationUseCase> pinValidationUseCaseProvider;

  private final Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider;

  private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public CodeVerificationPresenter_Factory(
      MembersInjector<CodeVerificationPresenter> codeVerificationPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PinValidationUseCase> pinValidationUseCaseProvider,
      Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.codeVerificationPresenterMembersInjector = codeVerificationPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.pinValidationUseCaseProvider = pinValidationUseCaseProvider;
    this.loginPhoneUseCaseProvider = loginPhoneUseCaseProvider;
    this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.abTestServiceProvider = abTestServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public CodeVerificationPresenter get() {
    // Builds a new presenter on every call, with provider values in the constructor's parameter
    // order. injectMembers then returns that same instance after injecting it.
    return MembersInjectors.injectMembers(
      codeVerificationPresenterMembersInjector, new CodeVerificationPresenter(
        userSessionRepositoryProvider.get(), pinValidationUseCaseProvider.get(), 
        loginPhoneUseCaseProvider.get(), pinCreationUseCaseProvider.get(), 
        updateLocalProfileUseCaseProvider.get(), abTestServiceProvider.get(), 
        trackingServiceProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor, in the same order, and
   * returns the factory typed as its Factory interface.
   */
  public static Factory<CodeVerificationPresenter> create(
      MembersInjector<CodeVerificationPresenter> codeVerificationPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PinValidationUseCase> pinValidationUseCaseProvider,
      Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {  
    return new CodeVerificationPresenter_Factory(
        codeVerificationPresenterMembersInjector, 
        userSessionRepositoryProvider, 
        pinValidationUseCaseProvider, 
        loginPhoneUseCaseProvider, 
        pinCreationUseCaseProvider, 
        updateLocalProfileUseCaseProvider, 
        abTestServiceProvider, 
        trackingServiceProvider);
  }
}
