/*
 * Builds EditProfilePresenter instances for dependency injection. It holds one Provider per
 * presenter constructor parameter plus a MembersInjector; each get call asks every provider for a
 * value, passes the values to the presenter constructor in its declared order, then runs members
 * injection on the new presenter before returning it. create is the static way to obtain a factory
 * and returns a new one each time.
 */
package olx.com.delorean.domain.profile.edit;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Applies injection to the presenter's members after the constructor has run, through
   * MembersInjectors.injectMembers in get.
   */
  private final MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;

  /**
   * The providers are stored unevaluated; whether two get calls see the same repository or a new
   * one depends on each provider, not on this factory.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<EditProfileResourcesRepository> editProfileResourcesRepositoryProvider;

  private final Provider<olx.com.delorean.domain.interactor.EditProfileUseCase> editProfileUseCaseProvider;

  private final Provider<olx.com.delorean.domain.interactor.UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  private final Provider<olx.com.delorean.domain.interactor.DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider;

  private final Provider<olx.com.delorean.domain.interactor.UnlinkAccountUseCase> unlinkAccountUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<EditProfileContext> editProfileContextProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<LinkAccountContext> linkAccountContextProvider;

  private final Provider<EditProfileValidationManager> editProfileValidationManagerProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  /**
   * Only stores its arguments; no provider is called until get.
   */
  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<EditProfileResourcesRepository> editProfileResourcesRepositoryProvider,
      Provider<olx.com.delorean.domain.interactor.EditProfileUseCase> editProfileUseCaseProvider,
      Provider<olx.com.delorean.domain.interactor.UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<olx.com.delorean.domain.interactor.DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider,
      Provider<olx.com.delorean.domain.interactor.UnlinkAccountUseCase> unlinkAccountUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<EditProfileContext> editProfileContextProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<EditProfileValidationManager> editProfileValidationManagerProvider,
      Provider<ABTestService> abTestServiceProvider) {
    this.editProfilePresenterMembersInjector = editProfilePresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.editProfileResourcesRepositoryProvider = editProfileResourcesRepositoryProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    this.deleteProfileImageUseCaseProvider = deleteProfileImageUseCaseProvider;
    this.unlinkAccountUseCaseProvider = unlinkAccountUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.editProfileContextProvider = editProfileContextProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.linkAccountContextProvider = linkAccountContextProvider;
    this.editProfileValidationManagerProvider = editProfileValidationManagerProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Each of the twelve constructor arguments has a distinct type, so a wrong order would not
    // compile; a new presenter parameter needs a new provider field, a constructor and create
    // argument, and an entry in this call.
    return MembersInjectors.injectMembers(
        editProfilePresenterMembersInjector,
        new EditProfilePresenter(
            userSessionRepositoryProvider.get(),
            editProfileResourcesRepositoryProvider.get(),
            editProfileUseCaseProvider.get(),
            uploadPhotoUseCaseProvider.get(),
            deleteProfileImageUseCaseProvider.get(),
            unlinkAccountUseCaseProvider.get(),
            trackingServiceProvider.get(),
            editProfileContextProvider.get(),
            countryRepositoryProvider.get(),
            linkAccountContextProvider.get(),
            editProfileValidationManagerProvider.get(),
            abTestServiceProvider.get()));
  }

  /**
   * Unlike EditProfileContext_Factory, which hands out one shared instance, this returns a new
   * factory on every call, taking the same thirteen arguments as the constructor.
   */
  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<EditProfileResourcesRepository> editProfileResourcesRepositoryProvider,
      Provider<olx.com.delorean.domain.interactor.EditProfileUseCase> editProfileUseCaseProvider,
      Provider<olx.com.delorean.domain.interactor.UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<olx.com.delorean.domain.interactor.DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider,
      Provider<olx.com.delorean.domain.interactor.UnlinkAccountUseCase> unlinkAccountUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<EditProfileContext> editProfileContextProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<EditProfileValidationManager> editProfileValidationManagerProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new EditProfilePresenter_Factory(
        editProfilePresenterMembersInjector,
        userSessionRepositoryProvider,
        editProfileResourcesRepositoryProvider,
        editProfileUseCaseProvider,
        uploadPhotoUseCaseProvider,
        deleteProfileImageUseCaseProvider,
        unlinkAccountUseCaseProvider,
        trackingServiceProvider,
        editProfileContextProvider,
        countryRepositoryProvider,
        linkAccountContextProvider,
        editProfileValidationManagerProvider,
        abTestServiceProvider);
  }
}
