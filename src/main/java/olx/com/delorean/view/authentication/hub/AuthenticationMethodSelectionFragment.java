/*
 * Login-method hub that shows Facebook, Google, email and phone buttons plus a terms link. Clicks
 * are passed to the presenter, which calls back into this view to hide buttons, show errors or
 * open a flow. Facebook and Google run as activities for a result, and handleLoginResult maps
 * their outcome to loginSucceeded or loginFailed. Email, phone and the privacy screen are shown as
 * fragments through the host activity's AuthenticationFlowListener. setUpView also starts a Smart
 * Lock credential read, whose OK result counts as a completed login. Permission results are handed
 * to PermissionUtils and PhoneStatePermissionHelper, and the package-private SMS callbacks pass
 * outcomes on to the presenter.
 */
package olx.com.delorean.view.authentication.hub;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.authentication.hub.AuthenticationMethodSelectionContract;
import olx.com.delorean.domain.authentication.hub.AuthenticationMethodSelectionPresenter;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.email.AuthenticationEmailStepOneFragment;
import olx.com.delorean.view.authentication.facebook.login.FacebookLoginActivity;
import olx.com.delorean.view.authentication.google.login.GoogleLoginActivity;
import olx.com.delorean.view.authentication.phone.AuthenticationPhoneFragment;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.smartlock.SmartLockReadCredentialsActivity;

public class AuthenticationMethodSelectionFragment extends BaseFragment implements AuthenticationMethodSelectionContract.View {

    /**
     * Each launched activity gets its own request code so handleLoginResult can tell them apart;
     * Facebook and Google share one branch.
     */
    private static final int FACEBOOK_REQUEST_CODE = 11021;
    private static final int READ_CREDENTIALS_REQUEST_CODE = 11022;
    private static final int GOOGLE_REQUEST_ID = 11030;

    /**
     * The Presenter.
     */
    AuthenticationMethodSelectionPresenter presenter;

    @BindView(R.id.social_button_facebook)
    Button facebookButton;

    @BindView(R.id.authentication_email)
    Button authenticationEmail;

    @BindView(R.id.authentication_phone)
    Button authenticationPhone;

    @BindView(R.id.social_button_google)
    Button googleButton;

    @BindView(R.id.txt_terms_link)
    TextView termsAndConditionsLink;

    @BindView(R.id.txt_terms)
    LinearLayout termsContainer;

    /**
     * Set only if the hosting context implements AuthenticationFlowListener; it stays null
     * otherwise, and the methods that open or close screens check for that.
     */
    private AuthenticationFlowListener loginHost;
    /**
     * Holds the list returned by getAccountPermissionsToRequest, computed once in onCreate and not
     * refreshed afterwards; onSmsPermissionNeverAskAgain consults it.
     */
    private List<String> grantedPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is injected here, so it is null before onCreate.
        getNetComponent().inject(this);
        this.grantedPermissions = PermissionUtils.getAccountPermissionsToRequest(getActivity());
        presenter.setView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuthenticationFlowListener) {
            loginHost = (AuthenticationFlowListener) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleLoginResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // The host is told onSkipClicked each time this fragment resumes, before super.onResume.
        loginHost.onSkipClicked();
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_authentication_method_selection;
    }

    @Override
    protected void initializeViews() {
        presenter.start();
    }

    private void handleLoginResult(int requestCode, int resultCode, Intent data) {
        // Facebook or Google: RESULT_OK means success. A cancel carrying data reports the
        // "login_error" string, as set by closeActivityAndSetResultCancel. For example,
        // closeActivity only calls finish, which yields RESULT_CANCELED with null data, so nothing
        // is reported.
        switch (requestCode) {
            case FACEBOOK_REQUEST_CODE:
            case GOOGLE_REQUEST_ID:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loginSucceeded();
                } else if (data != null) {
                    // May be null if the cancel intent has no "login_error" extra; the presenter
                    // receives it as is.
                    String loginError = data.getStringExtra("login_error");
                    presenter.loginFailed(loginError);
                }
                break;
            // Smart Lock: only an OK result matters; a failed or cancelled credential read is
            // ignored and the user stays on the hub.
            case READ_CREDENTIALS_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loginSucceeded();
                }
                break;
            default:
                break;
        }
    }

    @OnClick
    public void onTermsAndConditionsClick() {
        presenter.termsAndConditionClicked();
    }

    @OnClick
    public void onFacebookButtonClick() {
        presenter.facebookLoginClicked();
    }

    @OnClick
    public void onGoogleButtonClick() {
        presenter.googleLoginClicked();
    }

    @OnClick
    public void onEmailButtonClick() {
        presenter.emailLoginClicked();
    }

    @OnClick
    public void onPhoneButtonClick() {
        presenter.phoneLoginClicked();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // Login-permission bookkeeping runs first, then the phone-state helper dispatches on the
        // request code and grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        PermissionUtils.onLoginPermissionsResult(permissions, grantResult);
        PhoneStatePermissionHelper.handlePermissionResult(this, requestCode, grantResult);
    }

    void onSmsPermissionDenied() {
        presenter.smsPermissionDeniedClicked();
    }

    void onSmsPermissionNeverAskAgain() {
        // The presenter hears of a permanent denial only when READ_PHONE_STATE was in the list
        // taken at onCreate.
        if (grantedPermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
            presenter.smsPermissionNeverAskAgainClicked();
        }
    }

    public void onSmsPermissionAccepted(){
        presenter.smsPermissionAccepted();
    }

    @Override
    public void setUpView() {
        termsAndConditionsLink.setText(getString(R.string.login_method_selection_tandc_link, "letgo"));
        // OR-ing keeps the view's existing paint flags and adds underlining.
        termsAndConditionsLink.setPaintFlags(termsAndConditionsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ImageUtils2.setButtonIcon(facebookButton, R.drawable.ic_facebook);
        ImageUtils2.setButtonIcon(googleButton, R.drawable.ic_google);
        ImageUtils2.setButtonIcon(authenticationPhone, R.drawable.ic_phone);
        ImageUtils2.setButtonIcon(authenticationEmail, R.drawable.ic_mail);

        // Each call to setUpView starts a Smart Lock read; its answer comes back through
        // READ_CREDENTIALS_REQUEST_CODE.
        startActivityForResult(SmartLockReadCredentialsActivity.newIntent(), READ_CREDENTIALS_REQUEST_CODE);

    }

    @Override
    public void changeTextToSmsButton(){
        authenticationPhone.setText(R.string.login_method_selection_phone_button);
    }

    @Override
    public void hideGoogleLogin() {
        googleButton.setVisibility(View.GONE);
    }

    @Override
    public void hidePhoneLogin() {
        authenticationPhone.setVisibility(View.GONE);
    }

    @Override
    public void hideEmailLogin() {
        authenticationEmail.setVisibility(View.GONE);
    }

    @Override
    public void openGoogleLogin() {
        // Answers arrive under GOOGLE_REQUEST_ID, success as RESULT_OK and failure with
        // "login_error".
        startActivityForResult(GoogleLoginActivity.newIntent(), GOOGLE_REQUEST_ID);
    }

    @Override
    public void openFacebookLogin() {
        // Shares its result handling with Google under FACEBOOK_REQUEST_CODE.
        startActivityForResult(FacebookLoginActivity.createIntent(), FACEBOOK_REQUEST_CODE);
    }

    @Override
    public void openPhoneLogin() {
        if (loginHost != null) {
            // "login" is the mode argument handed to the phone fragment.
            loginHost.showFragment(AuthenticationPhoneFragment.newInstance("login"));
        }
    }

    @Override
    public void askForSmsPermission() {
        PhoneStatePermissionHelper.requestPhoneStatePermission(this);
    }

    @Override
    public void openEmailLogin() {
        if (loginHost != null) {
            loginHost.showFragment(AuthenticationEmailStepOneFragment.newInstance());
        }
    }

    @Override
    public void openTermsAndConditions() {
        startActivity(IntentFactory2.getWebViewIntent());
    }

    @Override
    public void closeLogin() {
        if (loginHost != null) {
            loginHost.onBackClicked();
        }
    }

    @Override
    public void hideCloseButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void openNextActivity() {
        if (loginHost != null) {
            loginHost.onNextClicked();
        }
    }

    @Override
    public void showError(String message) {
        // -1: short snackbar duration
        SnackbarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void openGDPRScreen(String dataPrivacyURL) {
        if (loginHost != null) {
            // The privacy URL comes from the presenter and is passed to the terms fragment shown
            // by the host.
            loginHost.showFragment(TermsAndConditionsFragment.newInstance(dataPrivacyURL));
        }
    }

    @Override
    public void hideTermsAndConditions() {
        termsContainer.setVisibility(View.GONE);
    }
}
