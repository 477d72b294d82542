/*
 * Drives the profile-editing screen: it fills the View from the logged user held by
 * UserSessionRepository, validates edits through EditProfileValidationManager, and saves them with
 * use cases whose observers report back into the View. Saving may first upload a picked image and
 * then update the user with the returned photo id; successful updates and unlinks store the
 * returned User in the session. EditProfileContext carries the picked image path and the
 * deleted-image flag across calls, and LinkAccountContext carries the forced-image flag and phone
 * for the linking screens. start registers this presenter as the validation error listener, and
 * stop disposes every use case.
 */
package olx.com.delorean.domain.profile.edit;

import static olx.com.delorean.domain.entity.user.SocialVerification.Social.FACEBOOK;
import static olx.com.delorean.domain.entity.user.SocialVerification.Social.GPLUS;
import static olx.com.delorean.domain.entity.user.SocialVerification.Social.PHONE;

import java.io.IOException;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.photo.UploadPhotoResult;
import olx.com.delorean.domain.entity.photo.UploadedPhoto;
import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.SocialVerification.Social;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.DeleteProfileImageUseCase;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.UnlinkAccountUseCase;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.profile.edit.EditProfileValidationManager.EditProfileErrorListener;
import olx.com.delorean.domain.profile.edit.EditProfileValidationManager.ProfileErrorType;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.TextUtils;

/**
 * Also acts as the validation manager's error listener, so validation failures arrive here as
 * nameError and aboutError calls.
 */
public class EditProfilePresenter extends BasePresenter<EditProfileContract.View>
    implements EditProfileContract.Actions, EditProfileErrorListener {

  private final UserSessionRepository userSessionRepository;
  private final EditProfileResourcesRepository editProfileResourcesRepository;
  private final EditProfileUseCase editProfileUseCase;
  private final UploadPhotoUseCase uploadPhotoUseCase;
  private final DeleteProfileImageUseCase deleteProfileImageUseCase;
  private final UnlinkAccountUseCase unlinkAccountUseCase;
  private final TrackingService trackingService;
  private final EditProfileContext editProfileContext;
  private final CountryRepository countryRepository;
  private final LinkAccountContext linkAccountContext;
  private final EditProfileValidationManager editProfileValidationManager;
  private final ABTestService abTestService;

  public EditProfilePresenter(UserSessionRepository userSessionRepository,
      EditProfileResourcesRepository editProfileResourcesRepository,
      EditProfileUseCase editProfileUseCase, UploadPhotoUseCase uploadPhotoUseCase,
      DeleteProfileImageUseCase deleteProfileImageUseCase,
      UnlinkAccountUseCase unlinkAccountUseCase, TrackingService trackingService,
      EditProfileContext editProfileContext, CountryRepository countryRepository,
      LinkAccountContext linkAccountContext,
      EditProfileValidationManager editProfileValidationManager, ABTestService abTestService) {
    this.userSessionRepository = userSessionRepository;
    this.editProfileResourcesRepository = editProfileResourcesRepository;
    this.editProfileUseCase = editProfileUseCase;
    this.uploadPhotoUseCase = uploadPhotoUseCase;
    this.deleteProfileImageUseCase = deleteProfileImageUseCase;
    this.unlinkAccountUseCase = unlinkAccountUseCase;
    this.trackingService = trackingService;
    this.editProfileContext = editProfileContext;
    this.countryRepository = countryRepository;
    this.linkAccountContext = linkAccountContext;
    this.editProfileValidationManager = editProfileValidationManager;
    this.abTestService = abTestService;
  }

  /**
   * Fills the screen from the session user, then clears LinkAccountContext, which the import and
   * phone actions fill later, and registers for validation errors before any save is validated.
   */
  @Override public void start() {
    userUpdated();
    linkAccountContext.clear();
    editProfileValidationManager.setEditProfileErrorListener(this);
    // The phone field shows the calling code separately from the stored phone with that code
    // stripped.
    view.setUpPhoneField(countryRepository.getCountry().getCallingCode(),
        getPhoneWithoutCountryCode(userSessionRepository.getLoggedUser().getPhone()));
    view.setPhoneFieldListener();
  }

  /**
   * Nothing happens past validation when name or description fails; the validator reports failures
   * through nameError and aboutError instead.
   */
  @Override public void updateButtonClicked(String name, String description, String phone) {
    User user = userSessionRepository.getLoggedUser();
    if (editProfileValidationManager.isValid(name, description)) {
      // A picked image is uploaded first, requested at size MAX_IMAGE_SIZE. The profile update then runs
      // from the upload observer with the returned photo id.
      if (this.editProfileContext.getImagePath() != null) {
        view.showLoading();
        uploadPhotoUseCase.execute(getUploadPhotoObserver(name, description, phone),
            new UploadPhotoUseCase.Params(this.editProfileContext.getImagePath(), Constants.MAX_IMAGE_SIZE));
      } else {
        // With no new image, a save whose name, description and phone match the session user and
        // whose image was not deleted just closes the screen without a request.
        if (name.equals(user.getName()) &&
            description.equals(user.getAbout()) &&
            isTheSamePhone(phone, user) &&
            !editProfileContext.isImageDeleted()) {
          view.finishEditProfile();
        } else {
          // Loading stays visible until showError hides it on failure or the edit observer closes
          // the screen.
          view.showLoading();
          updateProfile(name, description, phone, null);
        }
      }
    }
  }

  @Override public void changePictureButtonClicked() {
    view.askForGalleryPermission();
  }

  /**
   * Re-renders name, description, picture and verification rows from the session user; the default
   * image is shown first so it remains when the user has no photo, and is replaced by the BIG-size
   * remote photo otherwise.
   */
  @Override public void userUpdated() {
    User loggedUser = userSessionRepository.getLoggedUser();
    view.setName(loggedUser.getName());
    view.setDescription(loggedUser.getAbout());
    view.showDefaultImage(
        editProfileResourcesRepository.getDefaultUserImage(userSessionRepository.getUserIdLogged()));
    if (loggedUser.hasPhoto()) {
      view.showRemoteImage(loggedUser.getFirstImage(PhotoSize.BIG).getUrl());
    }
    updateVerifications();
  }

  /**
   * Both social rows get their title and current verified flag, and the phone row is refreshed
   * through phoneNumberUpdated with the session user's phone.
   */
  private void updateVerifications() {
    boolean isFacebookVerified = isVerified(FACEBOOK);
    boolean isGoogleVerified = isVerified(GPLUS);
    view.setFacebookVerification(editProfileResourcesRepository.getTitle(FACEBOOK), 0,
        isFacebookVerified);
    view.setGoogleVerification(editProfileResourcesRepository.getTitle(GPLUS), 0,
        isGoogleVerified);
    phoneNumberUpdated(userSessionRepository.getLoggedUser().getPhone());
  }

  /**
   * Compares the entered values with the session user; any difference, a picked image or a deleted
   * image asks the user to discard, otherwise the screen closes.
   */
  @Override public void goBackClicked(String name, String description, String phone) {
    if (hasChanges(name, description, phone)) {
      view.showDiscardChangesDialog();
    } else {
      view.finishEditProfile();
    }
  }

  /**
   * An unverified account starts linking; a verified one opens the unlink dialog only when the
   * user may unlink, otherwise it shows the verification error. Both verified branches track the
   * same unlink tap with the lowercased enum name, e.g. FACEBOOK becomes "facebook".
   */
  @Override public void socialVerificationClicked(Social social) {
    String socialName = social.toString().toLowerCase();
    if (!isVerified(social)) {
      trackingService.profileTapLinkAccount(socialName);
      linkAccount(social);
    } else if (userSessionRepository.getLoggedUser().canUnlinkAccount()) {
      trackingService.profileTapUnlinkAccount(socialName);
      view.showUnlinkDialog(social);
    } else {
      trackingService.profileTapUnlinkAccount(socialName);
      view.showError(editProfileResourcesRepository.getVerificationErrorMessage());
    }
  }

  @Override public void galleryPermissionAccepted() {
    view.openPictureDialog();
  }

  @Override public void galleryPermissionNeverAskAgainClicked() {
    trackingService.onPermissionNeverAskAgain("gallery", "edit_profile");
    view.showError(editProfileResourcesRepository.getGalleryPermissionsErrorMessage());
  }

  @Override public void galleryPermissionDeniedClicked() {
    trackingService.onPermissionDeny("gallery", "edit_profile");
    view.showError(editProfileResourcesRepository.getGalleryPermissionsErrorMessage());
  }

  /**
   * Phone verification opens whether the SMS permission is granted, denied or permanently denied;
   * the last two only add tracking.
   */
  @Override public void smsPermissionAccepted() {
    view.openPhoneVerification();
  }

  @Override public void smsPermissionNeverAskAgainClicked() {
    trackingService.onPermissionNeverAskAgain("sms_phone", "edit_profile");
    view.openPhoneVerification();
  }

  @Override public void smsPermissionDeniedClicked() {
    trackingService.onPermissionDeny("sms_phone", "edit_profile");
    view.openPhoneVerification();
  }

  @Override public void unlinkAccount(Social social) {
    String socialName = social.toString().toLowerCase();
    // The phone account is unlinked under the name "challenger"; any other account uses its
    // lowercased enum name, e.g. GPLUS becomes "gplus".
    String accountName = PHONE.equals(social) ? "challenger" : socialName;
    unlinkAccountUseCase.execute(getUnlinkAccountObserver(social),
        new UnlinkAccountUseCase.Params(userSessionRepository.getLoggedUser().getId(), accountName));
  }

  /**
   * The default picture is shown before the delete request returns, while the context's deleted
   * flag is set only when the observer gets a result.
   */
  @Override public void deleteImageClicked() {
    view.showDefaultImage(
        editProfileResourcesRepository.getDefaultUserImage(userSessionRepository.getUserIdLogged()));
    // Deletes by the external id of the user's first image; hasUserImage lets the screen check
    // that one exists.
    String image = userSessionRepository.getLoggedUser().getImages().get(0).getExternalId();
    trackingService.tapDeleteProfileImage();
    deleteProfileImageUseCase.execute(getDeleteImageObserver(),
        new DeleteProfileImageUseCase.Params(image));
  }

  @Override public boolean hasUserImage() {
    return !userSessionRepository.getLoggedUser().getImages().isEmpty();
  }

  /**
   * The path is stored first and read back from the context; only a non-null path rotates and
   * previews the image, and that stored path is what a later save uploads.
   */
  @Override public void imageSelected(String imagePath, String imageUri) {
    editProfileContext.setImagePath(imagePath);
    if (editProfileContext.getImagePath() != null) {
      view.setImageRotation(editProfileContext.getImagePath());
      view.showRemoteImage(imageUri);
    }
  }

  /**
   * Any non-empty error is tracked with the same fixed labels; the message text itself is not
   * sent.
   */
  @Override public void trackLinkAccountError(String error) {
    if (!TextUtils.isEmpty(error)) {
      trackingService.profileError("account_linking", "account_already_use");
    }
  }

  /**
   * Upload is allowed unless the A/B test service asks to hide the upload button.
   */
  @Override public boolean canUploadUserImage() {
    return !abTestService.shouldHideUploadUserImageButton();
  }

  /**
   * Marks the link flow to take the account's picture before opening the Facebook linking screen;
   * importImageFromGoogleClicked does the same for Google.
   */
  @Override public void importImageFromFacebookClicked() {
    linkAccountContext.setForceImage(true);
    view.openFacebookVerification();
  }

  @Override public void importImageFromGoogleClicked() {
    linkAccountContext.setForceImage(true);
    view.openGoogleVerification();
  }

  /**
   * Keeps the entered phone in LinkAccountContext for the verification flow, which opens after the
   * SMS permission answer.
   */
  @Override public void phoneButtonClicked(String stringValue) {
    linkAccountContext.setPhone(stringValue);
    view.askForSmsPermission();
  }

  /**
   * Refreshes the verified state and shows the phone without its calling code; phoneNumberChanged
   * refreshes only the verified state and leaves the typed text alone.
   */
  @Override public void phoneNumberUpdated(String phone) {
    view.updatePhoneField(isVerified(PHONE));
    view.setPhone(getPhoneWithoutCountryCode(phone));
  }

  @Override public void phoneNumberChanged(String phone) {
    view.updatePhoneField(isVerified(PHONE));
  }

  /**
   * Only a leading calling code is removed. With code "54", "541112345678" becomes "1112345678". A
   * null or empty phone, or one without that prefix, is returned unchanged.
   */
  private String getPhoneWithoutCountryCode(String phone) {
    String callingCode = countryRepository.getCountry().getCallingCode();
    return !TextUtils.isEmpty(phone) && phone.startsWith(callingCode) ? phone.substring(callingCode.length()) : phone;
  }

  /**
   * Disposes all four use cases before the base stop runs.
   */
  @Override public void stop() {
    unlinkAccountUseCase.dispose();
    deleteProfileImageUseCase.dispose();
    uploadPhotoUseCase.dispose();
    editProfileUseCase.dispose();
    super.stop();
  }

  private boolean isVerified(Social type) {
    return userSessionRepository.getLoggedUser().isVerified(type);
  }

  /**
   * Facebook and Google open their linking screens directly, while phone linking first asks for
   * the SMS permission; other values do nothing.
   */
  private void linkAccount(Social social) {
    switch (social) {
      case FACEBOOK:
        view.openFacebookVerification();
        break;
      case GPLUS:
        view.openGoogleVerification();
        break;
      case PHONE:
        view.askForSmsPermission();
        break;
      default:
    }
  }

  private void updateProfile(String name, String description, String phone, String imageId) {
    // A fresh User carries only the name and about text into the request.
    final User user = new User();
    user.setName(name);
    user.setAbout(description);
    // A verified phone is sent as null; otherwise an empty entry is sent as "" and any other gets
    // the calling code prepended, e.g. "1112345678" with code "54" becomes "541112345678".
    final String phoneNumber = !isVerified(PHONE) ?
        TextUtils.isEmpty(phone) ? "" : countryRepository.getCountry().getCallingCode() + phone :
        null;
    editProfileUseCase.execute(getEditProfileObserver(), new EditProfileUseCase.Params(
        userSessionRepository.getUserIdLogged(),
        new EditUserRequest(user, imageId, phoneNumber, null)));
  }

  /**
   * Any one of five differences counts: name, description, phone, a picked image path or a deleted
   * image.
   */
  private boolean hasChanges(String name, String description, String phone) {
    User user = userSessionRepository.getLoggedUser();
    return !name.equals(user.getName()) ||
        !description.equals(user.getAbout()) ||
        !isTheSamePhone(phone, user)
        || editProfileContext.getImagePath() != null
        || editProfileContext.isImageDeleted();
  }

  /**
   * Rebuilds the full number the way updateProfile does and compares it with the stored phone, so
   * "1112345678" under code "54" equals a stored "541112345678"; an empty entry compares as "".
   */
  private boolean isTheSamePhone(String phone, User user) {
    String editPhone =
        !TextUtils.isEmpty(phone) ? countryRepository.getCountry().getCallingCode() + phone : "";
    return editPhone.equals(user.getPhone());
  }

  /**
   * Captures the entered values so the profile update can run after the upload with the new photo
   * id; a result without an uploaded photo, an API error, a network error and an unknown error
   * each end in showError, which also hides loading.
   */
  UseCaseObserver<UploadPhotoResult> getUploadPhotoObserver(String name,
      String description, String phone) {
    return new UseCaseObserver<UploadPhotoResult>() {
      @Override public void onNext(UploadPhotoResult uploadPhotoResult) {
        UploadedPhoto uploadedPhoto = uploadPhotoResult.getUploadedPhoto();
        if (uploadedPhoto != null) {
          updateProfile(name, description, phone, uploadedPhoto.getId());
        } else {
          showError(editProfileResourcesRepository.getGenericErrorMessage());
        }
      }

      @Override public void onPanameraApiException(PanameraApiException panameraApiException) {
        showError(panameraApiException.getDetail());
      }

      @Override public void onNetworkException(IOException ioException) {
        showError(editProfileResourcesRepository.getNetworkErrorMessage());
      }

      @Override public void onUnknownException(Throwable throwable) {
        showError(editProfileResourcesRepository.getGenericErrorMessage());
      }
    };
  }

  UseCaseObserver<User> getEditProfileObserver() {
    return new UseCaseObserver<User>() {
      @Override public void onNext(User user) {
        // The returned user replaces the session user before the screen closes.
        userSessionRepository.setUser(user);
        view.finishEditProfile();
      }

      @Override public void onPanameraApiException(PanameraApiException panameraApiException) {
        showError(panameraApiException.getDetail());
      }

      @Override public void onNetworkException(IOException ioException) {
        showError(editProfileResourcesRepository.getNetworkErrorMessage());
      }

      @Override public void onUnknownException(Throwable throwable) {
        showError(editProfileResourcesRepository.getGenericErrorMessage());
      }
    };
  }

  UseCaseObserver<User> getUnlinkAccountObserver(final Social social) {
    return new UseCaseObserver<User>() {
      // After an unlink the session user is replaced and the screen re-rendered; unlinking
      // Facebook also logs the view out of Facebook.
      @Override public void onNext(User user) {
        userSessionRepository.setUser(user);
        userUpdated();
        if (FACEBOOK.equals(social)) {
          view.logoutFacebook();
        }
      }
    };
  }

  UseCaseObserver<Boolean> getDeleteImageObserver() {
    return new UseCaseObserver<Boolean>() {
      // Sets the deleted flag that hasChanges and the save check read, so the next save sends an
      // update instead of just closing.
      @Override public void onNext(Boolean deleted) {
        editProfileContext.setImageDeleted(true);
        trackingService.deleteProfileImageSuccess();
      }

      @Override public void onError(Throwable e) {
        trackingService.profileError("profile_picture", "There was an error deleting your image");
      }
    };
  }

  /**
   * Tracks the error type in lowercase, using Locale.ROOT so the label does not vary with the
   * device language, then shows the matching message; aboutError does the same for the about
   * field.
   */
  @Override public void nameError(ProfileErrorType profileErrorType) {
    trackingService.profileError("name_validation", profileErrorType.name().toLowerCase(java.util.Locale.ROOT));
    view.showNameError(getNameError(profileErrorType));
  }

  @Override public void aboutError(ProfileErrorType profileErrorType) {
    trackingService.profileError("about_validation", profileErrorType.name().toLowerCase(java.util.Locale.ROOT));
    view.showAboutError(getAboutError(profileErrorType));
  }

  /**
   * Every failure path ends here, so the loading indicator shown before a save is hidden together
   * with the message.
   */
  private void showError(String error) {
    view.showError(error);
    view.hideLoading();
  }

  /**
   * Maps each validation type to its name message; a type without a case gives null, and
   * getAboutError does the same for the about field.
   */
  private String getNameError(ProfileErrorType profileErrorType) {
    switch (profileErrorType) {
      case LENGTH:
        return editProfileResourcesRepository.getNameLengthError();
      case EMAIL:
        return editProfileResourcesRepository.getNameEmailError();
      case URL:
        return editProfileResourcesRepository.getNameUrlError();
      case PHONE:
        return editProfileResourcesRepository.getNamePhoneError();
      default:
        return null;
    }
  }

  private String getAboutError(ProfileErrorType profileErrorType) {
    switch (profileErrorType) {
      case LENGTH:
        return editProfileResourcesRepository.getAboutLengthError();
      case EMAIL:
        return editProfileResourcesRepository.getAboutEmailError();
      case URL:
        return editProfileResourcesRepository.getAboutUrlError();
      case PHONE:
        return editProfileResourcesRepository.getAboutPhoneError();
      default:
        return null;
    }
  }
}
