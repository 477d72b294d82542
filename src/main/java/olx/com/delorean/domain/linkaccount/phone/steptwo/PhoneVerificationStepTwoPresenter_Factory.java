/*
 * Builds PhoneVerificationStepTwoPresenter for Dagger. It holds one Provider per presenter
 * constructor argument, plus a members injector. Each get call pulls a value from every provider,
 * constructs the presenter, then runs member injection on that instance before returning it. The
 * static create method wraps the constructor with the same arguments.
 */
package olx.com.delorean.domain.linkaccount.phone.steptwo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.PinValidationUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class PhoneVerificationStepTwoPresenter_Factory implements Factory<PhoneVerificationStepTwoPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs once
   * constructor arguments are already set.
   */
  private final MembersInjector<PhoneVerificationStepTwoPresenter> phoneVerificationStepTwoPresenterMembersInjector;

  /**
   * One provider per presenter dependency. Whether each get call returns a new or shared instance
   * depends on how that binding is scoped elsewhere.
   */
  private final Provider<LinkAccountContext> linkAccountContextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<PinValidationUseCase> pinValidationUseCaseProvider;

  private final Provider<LinkAccountUseCase> linkAccountUseCaseProvider;

  private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get is called.
   */
  public PhoneVerificationStepTwoPresenter_Factory(
      MembersInjector<PhoneVerificationStepTwoPresenter> phoneVerificationStepTwoPresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PinValidationUseCase> pinValidationUseCaseProvider,
      Provider<LinkAccountUseCase> linkAccountUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider) {
    this.phoneVerificationStepTwoPresenterMembersInjector = phoneVerificationStepTwoPresenterMembersInjector;
    this.linkAccountContextProvider = linkAccountContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.linkAccountResourcesRepositoryProvider = linkAccountResourcesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.pinValidationUseCaseProvider = pinValidationUseCaseProvider;
    this.linkAccountUseCaseProvider = linkAccountUseCaseProvider;
    this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  @Override
  public PhoneVerificationStepTwoPresenter get() {
    // Provider values are passed in exactly the presenter constructor's parameter order. If a
    // parameter is added or reordered there, both this call and the provider fields must follow,
    // or the wrong object lands in a same-typed slot or the call stops compiling.
    return MembersInjectors.injectMembers(
            phoneVerificationStepTwoPresenterMembersInjector,
            new PhoneVerificationStepTwoPresenter(
                linkAccountContextProvider.get(),
                trackingServiceProvider.get(),
                linkAccountResourcesRepositoryProvider.get(),
                userSessionRepositoryProvider.get(),
                pinValidationUseCaseProvider.get(),
                linkAccountUseCaseProvider.get(),
                pinCreationUseCaseProvider.get(),
                abTestServiceProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor and returns the factory
   * typed as Factory.
   */
  public static Factory<PhoneVerificationStepTwoPresenter> create(
      MembersInjector<PhoneVerificationStepTwoPresenter> phoneVerificationStepTwoPresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PinValidationUseCase> pinValidationUseCaseProvider,
      Provider<LinkAccountUseCase> linkAccountUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new PhoneVerificationStepTwoPresenter_Factory(
        phoneVerificationStepTwoPresenterMembersInjector,
        linkAccountContextProvider,
        trackingServiceProvider,
        linkAccountResourcesRepositoryProvider,
        userSessionRepositoryProvider,
        pinValidationUseCaseProvider,
        linkAccountUseCaseProvider,
        pinCreationUseCaseProvider,
        abTestServiceProvider);
  }
}
