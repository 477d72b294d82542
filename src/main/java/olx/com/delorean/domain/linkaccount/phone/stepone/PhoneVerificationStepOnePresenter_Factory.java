/*
 * Builds PhoneVerificationStepOnePresenter instances for Dagger. It keeps one Provider per
 * constructor dependency plus a MembersInjector; each get call asks every provider for a value,
 * constructs the presenter and runs member injection on it before returning it. create is a static
 * entry point that wraps the same eight arguments in a new factory.
 */
package olx.com.delorean.domain.linkaccount.phone.stepone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class PhoneVerificationStepOnePresenter_Factory implements Factory<PhoneVerificationStepOnePresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter;
   * constructor arguments come only from the providers below.
   */
  private final MembersInjector<PhoneVerificationStepOnePresenter>
      phoneVerificationStepOnePresenterMembersInjector;

  /**
   * One provider per presenter constructor parameter, in the constructor's order; a provider is
   * queried only when get runs, not when the factory is built.
   */
  private final Provider<LinkAccountContext> linkAccountContextProvider;

  private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<EditProfileUseCase> editProfileUseCaseProvider;

  /**
   * Stores the injector and providers without calling them, so building the factory creates no
   * dependency.
   */
  public PhoneVerificationStepOnePresenter_Factory(
      MembersInjector<PhoneVerificationStepOnePresenter>
          phoneVerificationStepOnePresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider) {
    this.phoneVerificationStepOnePresenterMembersInjector =
        phoneVerificationStepOnePresenterMembersInjector;
    this.linkAccountContextProvider = linkAccountContextProvider;
    this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.linkAccountResourcesRepositoryProvider = linkAccountResourcesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
  }

  @Override
  public PhoneVerificationStepOnePresenter get() {
    // Calls each provider once per get, in constructor order, so whether presenters share
    // dependency instances depends on each provider's scope; injectMembers then returns the same
    // presenter after injection.
    return MembersInjectors.injectMembers(
        phoneVerificationStepOnePresenterMembersInjector,
        new PhoneVerificationStepOnePresenter(
            linkAccountContextProvider.get(),
            pinCreationUseCaseProvider.get(),
            countryRepositoryProvider.get(),
            trackingServiceProvider.get(),
            linkAccountResourcesRepositoryProvider.get(),
            userSessionRepositoryProvider.get(),
            editProfileUseCaseProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same eight arguments in the same order and
   * returning the new factory behind the Factory interface.
   */
  public static Factory<PhoneVerificationStepOnePresenter> create(
      MembersInjector<PhoneVerificationStepOnePresenter>
          phoneVerificationStepOnePresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider) {
    return new PhoneVerificationStepOnePresenter_Factory(
        phoneVerificationStepOnePresenterMembersInjector,
        linkAccountContextProvider,
        pinCreationUseCaseProvider,
        countryRepositoryProvider,
        trackingServiceProvider,
        linkAccountResourcesRepositoryProvider,
        userSessionRepositoryProvider,
        editProfileUseCaseProvider);
  }
}
