/*
 * Extends the base phone verification step-one contract for the posting flow, adding profile
 * editing (name, picture, gallery permission) to the phone step. The presenter reads
 * View.getProfileName on submit and drives the picture, verification and edit-mode widgets.
 * Actions adds picture selection, deletion and tracking hooks, plus a callback for the SMS
 * permission grant that fills the phone from the SIM.
 */
package olx.com.delorean.domain.linkaccount.posting;

import olx.com.delorean.domain.linkaccount.phone.stepone.BasePhoneVerificationStepOneContract;
import olx.com.delorean.domain.tracking.entity.TrackingParamValues;

public interface PostingVerificationStepOneContract extends BasePhoneVerificationStepOneContract {

    interface View extends BasePhoneVerificationStepOneContract.View {
        void hidePhoneNumberInput();

        void showVerifiedPhoneNumber(String phone);

        void showVerifyAccountButton();

        void displayPostNowButton();

        void checkReadPhonePermissions();

        /**
         * Returns the name currently typed on screen. On submit the presenter compares it with the
         * stored name and saves it.
         */
        String getProfileName();

        void setName(String name);

        void setUserName(String userName);

        void setActionBarTitle();

        void setPhoneAuthenticationFieldListener();

        void askForGalleryPermission();

        void openPictureDialog();

        void showError(String message);

        void setImageRotation(String imagePath);

        void showRemoteImage(String imageUrl, int resourceId);

        void showDefaultImage(int defaultImage);

        void viewShowVerifiedTitle();

        void setEditButton();

        void finishEditProfile();

        void hideImageUploadButton();
    }

    interface Actions extends BasePhoneVerificationStepOneContract.Actions {
        void changePictureButtonClicked();

        void galleryPermissionAccepted();

        void galleryPermissionDeniedClicked();

        void galleryPermissionNeverAskAgainClicked();

        /**
         * The first argument is stored as the local image path. The second is shown as the remote
         * image.
         */
        void imageSelected(String imagePath, String imageUrl);

        String getUserName();

        void deleteImageClicked();

        /**
         * True when the logged user already has at least one profile image.
         */
        boolean hasUserImage();

        void verifyShowPin();

        void tapProfilePicSuccess(TrackingParamValues.PhotoOrigin photoOrigin);

        void tapProfileTapTakePic();

        void tapProfileTapFromGallery();

        void tapDeleteProfileImage();

        void smsPermissionAccepted();
    }
}
