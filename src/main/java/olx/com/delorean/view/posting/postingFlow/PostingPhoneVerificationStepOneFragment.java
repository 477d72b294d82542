/*
 * A screen, hosted by the posting flow or by the login screen, where the seller reviews their
 * name, photo and phone and then sends. The fragment is a passive view: it injects itself in
 * onCreate, registers with and starts the presenter in initializeViews, and stops it in onPause.
 * It forwards taps, switch changes, phone edits, permission results and picker results to the
 * presenter, which calls back to set text, images, button states and the next step. When the host
 * is the posting activity, the flow advances with PostingFlowStep.POST; otherwise the fragment
 * finishes the host or shows step two.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepOneContract;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepOnePresenter;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.domain.tracking.entity.TrackingParamValues;
import olx.com.delorean.fragments.PostingFlowBaseFragment;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.media.FilePathResolver;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.PhoneUtils;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.posting.PostingActivity;

/**
 * Review step before posting: the seller's name, picture and phone. An unverified phone is sent a
 * code (step two follows); otherwise the ad is posted. Hosted by the posting flow or by the login
 * screen, which gets RESULT_OK when done.
 */
public class PostingPhoneVerificationStepOneFragment extends PostingFlowBaseFragment
        implements PostingVerificationStepOneContract.View, AuthenticationTextFieldView.TextChangeListener {

    /**
     * Distinct request codes let onRequestPermissionsResult and onActivityResult tell the gallery
     * permission, the phone permission and the image picker apart.
     */
    private static final int GALLERY_PERMISSION_REQUEST_CODE = 21;
    private static final int PHONE_PERMISSION_REQUEST_CODE = 22;
    private static final int PICK_IMAGE_REQUEST_CODE = 23;

    protected PostingVerificationStepOnePresenter presenter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.change_picture)
    View changePicture;
    @BindView(R.id.name_field)
    EditText nameField;
    @BindView(R.id.phone_field_view)
    PhoneNumberFieldView phoneNumberFieldView;
    @BindView(R.id.verified_phone)
    TextView verifiedPhone;
    @BindView(R.id.switch_container)
    View switchContainer;
    @BindView(R.id.status)
    Switch switchButton;
    @BindView(R.id.send_button)
    Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_phone_verification;
    }

    @Override
    protected int getActionBarTitleRes() {
        // Zero means no title resource; setActionBarTitle sets the title instead.
        return 0;
    }

    @Override
    protected void initializeViews() {
        // Only the posting activity has a verification step to add; other hosts skip this.
        if (getActivity() instanceof PostingActivity) {
            getPostingActivity().addVerificationStepIfNeeded();
        }
        // The view is registered before start, so callbacks made during start reach bound views.
        presenter.setView(this);
        presenter.start();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void updateDraft() {
    }

    @Override
    public void onPause() {
        // Stopped on pause rather than on destroy; the presenter is started again only from
        // initializeViews.
        presenter.stop();
        super.onPause();
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.send_button)
    void onSendClicked() {
        presenter.performAction();
    }

    @OnClick(R.id.change_picture)
    void onChangePictureClicked() {
        presenter.changePictureButtonClicked();
    }

    @OnCheckedChanged(R.id.status)
    void onShowPhoneChecked(boolean checked) {
        presenter.sharePhoneNumberChecked(checked);
    }

    @Override
    public void onTextChange() {
        // Called by the phone field, which gets this fragment as its listener in
        // setPhoneAuthenticationFieldListener.
        presenter.fieldChanged(phoneNumberFieldView.getPhone());
    }

    @Override
    public void hidePhoneNumberInput() {
        phoneNumberFieldView.setVisibility(View.GONE);
    }

    @Override
    public void showVerifiedPhoneNumber(String phone) {
        verifiedPhone.setVisibility(View.VISIBLE);
        verifiedPhone.setText(phone);
    }

    @Override
    public void showVerifyAccountButton() {
        sendButton.setText(R.string.posting_verify_account_button);
    }

    @Override
    public void displayPostNowButton() {
        sendButton.setText(R.string.posting_post_now_button);
    }

    @Override
    public void checkReadPhonePermissions() {
        // An already granted permission goes straight to the presenter; otherwise the answer
        // arrives in onRequestPermissionsResult under PHONE_PERMISSION_REQUEST_CODE.
        if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            presenter.smsPermissionAccepted();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONE_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public String getProfileName() {
        // Returns the raw field text, with no trimming.
        return nameField.getText().toString();
    }

    @Override
    public void setName(String name) {
        nameField.setText(name);
    }

    @Override
    public void setUserName(String userName) {
        nameField.setText(userName);
    }

    @Override
    public void setActionBarTitle() {
        // The host may have no support action bar, so the title is set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.posting_review_details_title);
        }
    }

    @Override
    public void setPhoneAuthenticationFieldListener() {
        phoneNumberFieldView.setAuthenticationFieldListener(this);
    }

    @Override
    public void askForGalleryPermission() {
        // Same pattern as the phone check, answered under GALLERY_PERMISSION_REQUEST_CODE.
        if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            presenter.galleryPermissionAccepted();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == GALLERY_PERMISSION_REQUEST_CODE) {
            if (granted) {
                presenter.galleryPermissionAccepted();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                presenter.galleryPermissionNeverAskAgainClicked();
            } else {
                presenter.galleryPermissionDeniedClicked();
            }
        } else if (requestCode == PHONE_PERMISSION_REQUEST_CODE && granted) {
            presenter.smsPermissionAccepted();
        }
    }

    @Override
    public void openPictureDialog() {
        // Tracking runs before the picker launches, whether or not an image is then picked.
        presenter.tapProfileTapFromGallery();
        startActivityForResult(IntentFactory2.getImagePickerIntent(getActivity()), PICK_IMAGE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, is ignored and tracks no success.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Passes both the file path resolved from the URI and the URI's own string form.
            presenter.imageSelected(FilePathResolver.getPath(getActivity(), uri), uri.toString());
            presenter.tapProfilePicSuccess(TrackingParamValues.PhotoOrigin.GALLERY);
        }
    }

    @Override
    public void showError(String message) {
        SnackbarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void setImageRotation(String imagePath) {
        userImage.setRotation(ImageUtils2.getExifRotation(imagePath));
    }

    @Override
    public void showRemoteImage(String imageUrl, int resourceId) {
        // The resource is set first as a base; a non-null URL then replaces it, so a null URL
        // leaves the resource showing.
        userImage.setImageResource(resourceId);
        if (imageUrl != null) {
            userImage.setImageURI(Uri.parse(imageUrl));
        }
    }

    @Override
    public void showDefaultImage(int defaultImage) {
        // Resets any EXIF rotation applied to an earlier image, so the default is drawn upright.
        userImage.setRotation(0);
        userImage.setImageResource(defaultImage);
    }

    @Override
    public void viewShowVerifiedTitle() {
        title.setText(R.string.posting_verify_phone_title);
    }

    @Override
    public void setEditButton() {
        sendButton.setText(R.string.posting_save_changes_button);
    }

    @Override
    public void finishEditProfile() {
        // A posting host moves on to the post step; any other host gets RESULT_OK and closes.
        if (getActivity() instanceof PostingActivity) {
            goToNextStep(PostingFlowStep.POST);
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void hideImageUploadButton() {
        changePicture.setVisibility(View.GONE);
    }

    @Override
    public void setCountryCode(String countryCode) {
        // The country code is locked, so the user cannot change the value supplied here.
        phoneNumberFieldView.setCountryCodeEnabled(false);
        phoneNumberFieldView.setCountryCode(countryCode);
    }

    @Override
    public void setUserImage(String url) {
        if (url != null) {
            userImage.setImageURI(Uri.parse(url));
        }
    }

    @Override
    public String getPhoneFromSim() {
        return PhoneUtils.getPhoneNumber(getActivity());
    }

    @Override
    public void setUpView() {
        switchContainer.setVisibility(View.VISIBLE);
        title.setText(R.string.posting_review_details_title);
        // Also switches the send button to the post-now label.
        displayPostNowButton();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        phoneNumberFieldView.setPhone(phoneNumber);
    }

    @Override
    public void setShowPhoneNumberState(boolean needShowPhoneNumber) {
        // If the state actually changes, the bound listener fires onShowPhoneChecked, so the
        // presenter is told the value again.
        switchButton.setChecked(needShowPhoneNumber);
    }

    @Override
    public void showEnableButton() {
        sendButton.setEnabled(true);
    }

    @Override
    public void showDisableButton() {
        sendButton.setEnabled(false);
    }

    @Override
    public void showLoading() {
        DialogHelper.showProgressDialog(getActivity(), null, getString(R.string.app_name));
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override
    public void openNextStep() {
        // A host that is neither the posting activity nor an authentication listener gets no
        // navigation.
        if (getActivity() instanceof PostingActivity) {
            goToNextStep(PostingFlowStep.POST);
        } else if (getActivity() instanceof AuthenticationFlowListener) {
            ((AuthenticationFlowListener) getActivity()).showFragment(new PostingPhoneVerificationStepTwoFragment());
        }
    }

    @Override
    public void showSnackBarText(String message) {
        // Uses a long duration, while showError uses a short one.
        SnackbarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_LONG);
    }
}
