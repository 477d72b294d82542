/*
 * The view side of the edit-profile screen. It binds the name, about, phone, photo and two
 * social-verification rows, and passes every click, text change, activity result and permission
 * answer to EditProfilePresenter. It carries out the presenter's calls back by updating widgets,
 * opening dialogs and starting verification activities. The presenter is injected and given this
 * view in onCreate, started in initializeViews, refreshed in onResume and stopped in onPause. Both
 * saving and going back send the current name, about and phone text to the presenter, which
 * responds through calls such as showNameError, showDiscardChangesDialog or finishEditProfile.
 */
package olx.com.delorean.view.profile.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.dialog.ChangePhotoBottomSheet;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.entity.user.SocialVerification;
import olx.com.delorean.domain.profile.edit.EditProfileContract;
import olx.com.delorean.domain.profile.edit.EditProfilePresenter;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.auth.social.FacebookSessionHelper;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.SocialEditVerificationsView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.authentication.facebook.verification.FacebookVerificationActivity;
import olx.com.delorean.view.authentication.google.verification.GoogleVerificationActivity;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationActivity;

public class EditProfileFragment extends BaseFragment implements ChangePhotoBottomSheet.ChangePhotoListener, EditProfileContract.View {

    @BindView(R.id.edit_profile_photo_container)
    FrameLayout photoContainer;
    @BindView(R.id.phone_field_view)
    ChangePhoneNumberView changePhoneNumberFieldView;
    @BindView(R.id.edit_profile_name)
    AuthenticationTextFieldView name;
    @BindView(R.id.edit_profile_photo)
    ImageView photo;
    @BindView(R.id.image_overlay)
    ImageView imageOverlay;
    @BindView(R.id.edit_profile_facebook)
    SocialEditVerificationsView facebook;
    @BindView(R.id.edit_profile_google)
    SocialEditVerificationsView google;
    @BindView(R.id.edit_profile_about)
    AuthenticationTextFieldView about;
    /**
     * EditProfileFragment_MembersInjector assigns this field directly, which is why it is not
     * private. It stays null until onCreate runs the injection.
     */
    EditProfilePresenter presenter;
    /**
     * Set in onAttach and used only for the host's loading indicator.
     */
    private EditProfileActivity activity;

    @OnClick
    public void phoneFieldClicked() {
        // Passes the phone text that is in the field at the moment of the click.
        presenter.phoneButtonClicked(changePhoneNumberFieldView.getPhone());
    }

    @OnClick
    public void changePictureButton() {
        presenter.changePictureButtonClicked();
    }

    @OnClick
    public void facebookButton() {
        presenter.socialVerificationClicked(SocialVerification.Social.FACEBOOK);
    }

    @OnClick
    public void googleButton() {
        presenter.socialVerificationClicked(SocialVerification.Social.GPLUS);
    }

    @Override
    protected void initializeViews() {
        // This relies on onCreate having already injected the presenter and called setView. The
        // presenter starts before the field titles are set.
        presenter.start();
        name.setTitleAndHint(R.string.name_hint);
        about.setTitleAndHint(R.string.edit_profile_about_title);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The value comes from getActivity() rather than from the parameter. The cast throws if
        // the fragment is hosted by any activity other than EditProfileActivity.
        this.activity = (EditProfileActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before setView, because presenter is null until inject assigns it.
        getNetComponent().inject(this);
        setHasOptionsMenu(true);
        presenter.setView(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The save item uses a custom action view, so its click listener is attached to that view
        // directly. The label and listener are set again each time the menu is prepared.
        FrameLayout saveButton = (FrameLayout) menu.findItem(R.id.save).getActionView();
        ((TextView) saveButton.findViewById(R.id.text)).setText(R.string.save);
        saveButton.setOnClickListener(this::onSaveClicked);
        super.onPrepareOptionsMenu(menu);
    }

    private void onSaveClicked(View v) {
        // Saving sends all three current values together. Field errors come back through
        // showNameError and showAboutError.
        presenter.updateButtonClicked(name.getText(), about.getText(), changePhoneNumberFieldView.getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a verification screen or an image
        // picker.
        presenter.userUpdated();
    }

    @Override
    public void onPause() {
        // The presenter is stopped before the fragment's own pause work.
        presenter.stop();
        super.onPause();
    }

    @Override
    public boolean canDoOnBackPressed() {
        // Always returns false. Closing the screen happens only through finishEditProfile or the
        // confirm button of the discard dialog.
        presenter.goBackClicked(name.getText(), about.getText(), changePhoneNumberFieldView.getPhone());
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK goes to the else branch, whatever its request code. For
        // example, a cancelled picker with no login_error extra tracks an empty string and shows
        // no toast.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // image written to the cache file
                    presenter.imageSelected(ImageUtils2.getCacheFilePath(), ImageUtils2.getCacheFileUri().toString());
                    break;
                case 1:
                    // image returned as a URI in the result data
                    Uri uri = data.getData();
                    if (uri != null) {
                        presenter.imageSelected(ImageUtils2.getFilePathFromUri(uri), uri.toString());
                    }
                    break;
            }
        } else {
            String error = getLoginError(data);
            presenter.trackLinkAccountError(error);
            showError(error);
        }
    }

    private String getLoginError(Intent data) {
        // Returns an empty string, not null, when the intent or the extra is missing, so
        // showError's emptiness check suppresses the toast.
        return data != null && data.getStringExtra("login_error") != null ?
                data.getStringExtra("login_error") : "";
    }

    @Override
    public void onTakePhoto() {
    }

    @Override
    public void onSelectGallery() {
    }

    @Override
    public boolean canTakePhoto() {
        // The photo sheet's options are enabled through the presenter's answers here and in
        // canRemovePhoto.
        return presenter.canUploadUserImage();
    }

    @Override
    public void onRemovePhoto() {
        presenter.deleteImageClicked();
    }

    @Override
    public void onImportFacebook() {
        presenter.importImageFromFacebookClicked();
    }

    @Override
    public void onImportGoogle() {
        presenter.importImageFromGoogleClicked();
    }

    @Override
    public boolean canRemovePhoto() {
        return presenter.hasUserImage();
    }

    @Override
    public void setUpPhoneField(String countryCode, String phoneNumber) {
        changePhoneNumberFieldView.setPhoneAndCountryCode(countryCode, phoneNumber);
    }

    @Override
    public void updatePhoneField(boolean phoneVerified) {
        changePhoneNumberFieldView.updateVerificationState(phoneVerified);
    }

    @Override
    public void showRemoteImage(String url) {
        // Resetting the view before loading clears the previous photo, so it does not stay visible
        // while the new URL fades in.
        com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .resetViewBeforeLoading(true)
                .build();
        ImageLoaderImpl.getInstance().displayImageWithOptions(url, photo, imageOptions);
    }

    @Override
    public void showDefaultImage(int imageId) {
        DrawableUtils.setDrawable(photo, imageId);
    }

    @Override
    public void setImageRotation(String imagePath) {
        // The EXIF rotation of the local file is applied to the ImageView itself, not to the
        // bitmap.
        photo.setRotation(ImageUtils2.getExifRotation(imagePath));
    }

    @Override
    public void setName(String name) {
        this.name.setText(name);
    }

    @Override
    public void setDescription(String description) {
        this.about.setText(description);
    }

    @Override
    public void setFacebookVerification(String facebookName, int facebookId, boolean hasVerification) {
        facebook.bindVerification(facebookName, facebookId,
                R.color.facebook_color, hasVerification);
    }

    @Override
    public void setGoogleVerification(String googleName, int googleId, boolean hasVerification) {
        google.bindVerification(googleName, googleId,
                R.color.google_plus_color, hasVerification);
    }

    @Override
    public void openPictureDialog() {
        ChangePhotoBottomSheet dialog = new ChangePhotoBottomSheet();
        dialog.setListener(this);
        // Posting to the current thread's looper shows the sheet after the current callback has
        // returned, rather than in the middle of it.
        new Handler().post(() -> showPictureDialog(dialog));
    }

    private void showPictureDialog(ChangePhotoBottomSheet dialog) {
        dialog.show(getNavigationActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void showError(String error) {
        // An empty error produces no toast, which is what getLoginError relies on when no message
        // came back.
        if (!TextFormatter.isEmpty(error)) {
            Toast.makeText(getNavigationActivity(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoading() {
        // The loading indicator belongs to the host activity that was captured in onAttach.
        activity.showLoading2();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading2();
    }

    @Override
    public void showDiscardChangesDialog() {
        // Only the positive button has an action; it finishes the host without passing anything
        // further to the presenter.
        CustomAlertDialog.Builder confirmationDialog = new CustomAlertDialog.Builder(getNavigationActivity()).
                setMessage(getString(R.string.dialog_alert)).
                setPositiveButtonText(getString(android.R.string.ok)).
                setNegativeButtonText(getString(android.R.string.cancel)).
                setPositiveButton((dialog, which) -> onDiscardConfirmed(dialog, which));
        confirmationDialog.show();
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        getNavigationActivity().finish();
    }

    @Override
    public void showUnlinkDialog(SocialVerification.Social social) {
        CustomAlertDialog.Builder confirmationDialog = new CustomAlertDialog.Builder(getNavigationActivity()).
                setTitle(getString(R.string.my_account_unlink_confirm_title)).
                setMessage(getString(R.string.my_account_unlink_confirm_copy, "Marketly")).
                setPositiveButtonText(getString(android.R.string.ok)).
                setNegativeButtonText(getString(android.R.string.cancel)).
                setPositiveButton((dialog, which) -> onUnlinkConfirmed(social, dialog, which));
        confirmationDialog.show();
    }

    private void onUnlinkConfirmed(SocialVerification.Social social, DialogInterface dialog, int which) {
        // The account is unlinked only after confirmation, using the social type that the dialog's
        // lambda captured.
        presenter.unlinkAccount(social);
    }

    @Override
    public void openFacebookVerification() {
        // Results for these verification requests come back through onActivityResult, where any
        // result other than OK is reported as an error.
        startActivityForResult(FacebookVerificationActivity.createIntent(), Constants.ActivityResultCode.FACEBOOK_VERIFICATION_REQUEST_CODE);
    }

    @Override
    public void openGoogleVerification() {
        startActivityForResult(GoogleVerificationActivity.newIntent(), Constants.ActivityResultCode.GOOGLE_VERIFICATION_REQUEST_CODE);
    }

    @Override
    public void openPhoneVerification() {
        startActivityForResult(PhoneVerificationActivity.createIntent(), Constants.ActivityResultCode.PHONE_VERIFICATION_REQUEST_CODE);
    }

    @Override
    public void askForSmsPermission() {
        EditProfilePermissions.requestSmsPermission(this);
    }

    @Override
    public void askForGalleryPermission() {
        EditProfilePermissions.requestGalleryPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils receives the raw results first. EditProfilePermissions then maps the
        // request code to one of the callbacks below.
        PermissionUtils.onEditProfilePermissionsResult(permissions, grantResults);
        EditProfilePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * EditProfilePermissions calls these callbacks, either straight from a request when the
     * permissions are already held or after the system dialog has been answered.
     */
    public void onGalleryPermissionAccepted() {
        presenter.galleryPermissionAccepted();
    }

    public void onGalleryPermissionDenied() {
        presenter.galleryPermissionDeniedClicked();
    }

    public void onGalleryPermissionNeverAskAgain() {
        presenter.galleryPermissionNeverAskAgainClicked();
    }

    public void onSmsPermissionAccepted() {
        presenter.smsPermissionAccepted();
    }

    /**
     * These two callbacks are package-private and are called only from EditProfilePermissions in
     * the same package.
     */
    void onSmsPermissionDenied() {
        presenter.smsPermissionDeniedClicked();
    }

    void onSmsPermissionNeverAskAgain() {
        presenter.smsPermissionNeverAskAgainClicked();
    }

    @Override
    public void logoutFacebook() {
        FacebookSessionHelper.logOutFacebook();
    }

    @Override
    public void finishEditProfile() {
        getNavigationActivity().finish();
    }

    @Override
    public void showNameError(String error) {
        name.showError(error);
    }

    @Override
    public void showAboutError(String error) {
        about.showError(error);
    }

    private void onPhoneNumberChanged() {
        // Reads the field again on each change, so the presenter always gets the complete current
        // number.
        presenter.phoneNumberChanged(changePhoneNumberFieldView.getPhone());
    }

    @Override
    public void setPhoneFieldListener() {
        // Phone changes are reported only after the presenter asks for this. From then on, every
        // text change calls phoneNumberChanged.
        changePhoneNumberFieldView.setPhoneListener(this::onPhoneNumberChanged);
    }

    @Override
    public void setPhone(String phone) {
        changePhoneNumberFieldView.setPhone(phone);
    }
}
