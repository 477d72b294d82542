/*
 * Builds PostingVerificationStepOnePresenter for Dagger. It takes one instance from each of
 * thirteen providers, passes them to the presenter constructor, then runs a members injector on
 * the new object. Providers are stored at construction and read only in get, so each get call asks
 * every provider again and returns a new presenter. Whether dependencies are shared between
 * presenters depends on how each provider is scoped. The static create method and the constructor
 * take the same arguments in the same order.
 */
package olx.com.delorean.domain.linkaccount.posting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.DeleteProfileImageUseCase;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.profile.edit.EditProfileContext;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingVerificationStepOnePresenter_Factory
        implements Factory<PostingVerificationStepOnePresenter> {
  /**
   * Applied after construction to fill any members that the presenter constructor does not take.
   */
  private final MembersInjector<PostingVerificationStepOnePresenter>
      postingVerificationStepOnePresenterMembersInjector;

  /**
   * Supplies the context whose phone the presenter checks first when resolving a number.
   */
  private final Provider<LinkAccountContext> linkAccountContextProvider;

  /**
   * Passed straight through to the base presenter.
   */
  private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;

  /**
   * Supplies the country whose calling code is stripped from the SIM phone number.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LinkAccountResourcesRepository>
      linkAccountResourcesRepositoryProvider;

  /**
   * Supplies the logged-user session read for the name, phone, images and verification state.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * Supplies the use case that deletes the user's first profile image.
   */
  private final Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider;

  private final Provider<EditProfileUseCase> editProfileUseCaseProvider;

  /**
   * Supplies the gallery permission error text and the default user image resources.
   */
  private final Provider<EditProfileResourcesRepository>
      editProfileResourcesRepositoryProvider;

  /**
   * Supplies the flags that gate the upload button and the lister verification branch.
   */
  private final Provider<ABTestService> abTestServiceProvider;

  /**
   * Supplies the state that holds the picked image path and the deleted flag between screen
   * events.
   */
  private final Provider<EditProfileContext> editProfileContextProvider;

  /**
   * Supplies the use case that uploads the picked image before the profile update.
   */
  private final Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  /**
   * Supplies the draft whose ad id tells an edit apart from a new post.
   */
  private final Provider<PostingDraftRepository> draftRepositoryProvider;

  public PostingVerificationStepOnePresenter_Factory(
      MembersInjector<PostingVerificationStepOnePresenter>
          postingVerificationStepOnePresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<EditProfileResourcesRepository> editProfileResourcesRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<EditProfileContext> editProfileContextProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<PostingDraftRepository> draftRepositoryProvider) {
    // Only stores the references here; nothing is resolved until get runs.
    this.postingVerificationStepOnePresenterMembersInjector =
        postingVerificationStepOnePresenterMembersInjector;
    this.linkAccountContextProvider = linkAccountContextProvider;
    this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.linkAccountResourcesRepositoryProvider = linkAccountResourcesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.deleteProfileImageUseCaseProvider = deleteProfileImageUseCaseProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
    this.editProfileResourcesRepositoryProvider = editProfileResourcesRepositoryProvider;
    this.abTestServiceProvider = abTestServiceProvider;
    this.editProfileContextProvider = editProfileContextProvider;
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  @Override
  public PostingVerificationStepOnePresenter get() {
    // The argument order must match the presenter constructor exactly. deleteProfileImageUseCase
    // comes before editProfileUseCase there, even though the base class receives
    // editProfileUseCase. Swapping two providers of the same type would compile and wire the wrong
    // instance. The members injector runs last and returns the same presenter it was given.
    return MembersInjectors
        .injectMembers(
            postingVerificationStepOnePresenterMembersInjector,
            new PostingVerificationStepOnePresenter(
                linkAccountContextProvider.get(),
                pinCreationUseCaseProvider.get(),
                countryRepositoryProvider.get(),
                trackingServiceProvider.get(),
                linkAccountResourcesRepositoryProvider.get(),
                userSessionRepositoryProvider.get(),
                deleteProfileImageUseCaseProvider.get(),
                editProfileUseCaseProvider.get(),
                editProfileResourcesRepositoryProvider.get(),
                abTestServiceProvider.get(),
                editProfileContextProvider.get(),
                uploadPhotoUseCaseProvider.get(),
                draftRepositoryProvider.get()));
  }

  public static Factory<PostingVerificationStepOnePresenter> create(
      MembersInjector<PostingVerificationStepOnePresenter>
          postingVerificationStepOnePresenterMembersInjector,
      Provider<LinkAccountContext> linkAccountContextProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<EditProfileResourcesRepository> editProfileResourcesRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<EditProfileContext> editProfileContextProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<PostingDraftRepository> draftRepositoryProvider) {
    // Wraps the constructor without adding anything, so the same order rule applies.
    return new PostingVerificationStepOnePresenter_Factory(
        postingVerificationStepOnePresenterMembersInjector,
        linkAccountContextProvider,
        pinCreationUseCaseProvider,
        countryRepositoryProvider,
        trackingServiceProvider,
        linkAccountResourcesRepositoryProvider,
        userSessionRepositoryProvider,
        deleteProfileImageUseCaseProvider,
        editProfileUseCaseProvider,
        editProfileResourcesRepositoryProvider,
        abTestServiceProvider,
        editProfileContextProvider,
        uploadPhotoUseCaseProvider,
        draftRepositoryProvider);
  }
}
