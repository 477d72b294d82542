/*
 * Defines the two sides of the profile-editing screen: View holds the calls that show data,
 * dialogs and errors on the screen, and Actions holds the user events and lifecycle callbacks that
 * EditProfilePresenter handles and answers through View.
 */
package olx.com.delorean.domain.profile.edit;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.user.SocialVerification;

/**
 * EditProfile Contract interface.
 */

public interface EditProfileContract {

  /**
   * Every method here is a display command; the presenter decides when to call each one and which
   * data to pass.
   */
  interface View extends BaseView {

    void setName(String name);

    void setDescription(String description);

    void showDefaultImage(int imageResId);

    void showRemoteImage(String url);

    void askForGalleryPermission();

    /**
     * The presenter passes 0 as the image argument for both social rows and varies only the title
     * and the verified flag.
     */
    void setFacebookVerification(String title, int image, boolean isVerified);

    void setGoogleVerification(String title, int image, boolean isVerified);

    void showUnlinkDialog(SocialVerification.Social social);

    void logoutFacebook();

    void showError(String error);

    void showLoading();

    void hideLoading();

    void showDiscardChangesDialog();

    void finishEditProfile();

    void showNameError(String errorMessage);

    void showAboutError(String errorMessage);

    void openGoogleVerification();

    void openFacebookVerification();

    void openPhoneVerification();

    void openPictureDialog();

    void setUpPhoneField(String callingCode, String telephoneNumber);

    void setImageRotation(String imagePath);

    void updatePhoneField(boolean isNumberVerified);

    void setPhone(String phone);

    void setPhoneFieldListener();

    void askForSmsPermission();
  }

  interface Actions {

    /**
     * EditProfilePresenter treats the second argument as the profile description, not an email.
     */
    void updateButtonClicked(String name, String email, String telephoneNumber);

    void goBackClicked(String name, String description, String telephoneNumber);

    void socialVerificationClicked(SocialVerification.Social social);

    void galleryPermissionAccepted();

    void userUpdated();

    /**
     * Reports whether the logged user has any image, which deleteImageClicked in the presenter
     * relies on when it reads the first one.
     */
    boolean hasUserImage();

    void deleteImageClicked();

    void galleryPermissionDeniedClicked();

    void galleryPermissionNeverAskAgainClicked();

    void imageSelected(String imagePath, String imageUri);

    void unlinkAccount(SocialVerification.Social social);

    void trackLinkAccountError(String error);

    void changePictureButtonClicked();

    boolean canUploadUserImage();

    void importImageFromFacebookClicked();

    void importImageFromGoogleClicked();

    void phoneButtonClicked(String phone);

    void smsPermissionNeverAskAgainClicked();

    void smsPermissionAccepted();

    void smsPermissionDeniedClicked();

    void phoneNumberUpdated(String phone);

    void phoneNumberChanged(String phone);
  }
}
