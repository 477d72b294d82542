/*
 * Shows the screen where a user picks how to sign in (Facebook, Google, phone or email) and acts
 * as the passive view for AuthMethodSelectionPresenter. Button clicks go straight to presenter
 * methods, and the presenter calls back into the contract methods here to hide options, start
 * sign-in activities or swap fragments through the attached AuthenticationFlowListener host.
 * Social and Smart Lock results come back through onActivityResult, and the READ_PHONE_STATE
 * outcome comes back through SmsPermissionUtils, both ending as presenter calls. The presenter
 * must be injected and given this view in onCreate before presenter.start() runs in
 * initializeViews.
 */
package olx.com.delorean.view.auth.selection;

import android.Manifest;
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
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.auth.selection.AuthMethodSelectionContract;
import olx.com.delorean.domain.auth.selection.AuthMethodSelectionPresenter;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.view.auth.SmartLockAuthActivity;
import olx.com.delorean.view.auth.loginidentifier.EmailLoginIdentifierFragment;
import olx.com.delorean.view.auth.loginidentifier.PhoneLoginIdentifierFragment;
import olx.com.delorean.view.auth.social.FacebookAuthActivity;
import olx.com.delorean.view.auth.social.GoogleAuthActivity;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.base.BaseFragment;

public class AuthMethodSelectionFragment extends BaseFragment implements AuthMethodSelectionContract.View {

    /**
     * Set by the members injector during getNetComponent().inject(this) in onCreate and null
     * before that, so no presenter call may run earlier.
     */
    AuthMethodSelectionPresenter presenter;

    /**
     * These view fields are filled by the view binding when the layout is bound and set back to
     * null on unbind, so they are usable only while the view exists.
     */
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
     * Computed once in onCreate and read only to decide whether a never-ask-again READ_PHONE_STATE
     * outcome reaches the presenter.
     */
    private List<String> permissions;
    /**
     * The activity if it implements AuthenticationFlowListener, otherwise null, in which case the
     * navigation methods below do nothing.
     */
    private AuthenticationFlowListener host;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, which would otherwise dereference a null presenter.
        getNetComponent().inject(this);
        permissions = PermissionUtils.getAccountPermissionsToRequest(getActivity());
        presenter.setView(this);
    }


    @Override
    public void onResume() {
        AuthenticationFlowListener authenticationFlowListener = host;
        authenticationFlowListener.onSkipClicked();
        super.onResume();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The guarded cast means a host that does not implement the listener leaves host null
        // instead of throwing ClassCastException.
        if (context instanceof AuthenticationFlowListener) {
            host = (AuthenticationFlowListener) context;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_authentication_method_selection;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleAuthResult(requestCode, resultCode, data);
    }

    @Override
    protected void initializeViews() {
        presenter.start();
    }

    /**
     * Other request codes are ignored here. RESULT_OK reports success; any other result with a
     * data intent passes its "login_error" extra, which is null if absent, to loginFailed. A
     * failure with no data intent reports nothing: a Google sign-in returning RESULT_CANCELED with
     * null data leaves the presenter uninformed.
     */
    private void handleAuthResult(final int requestCode, final int resultCode, final Intent data) {
        // Google, Facebook or Smart Lock sign-in result
        if (requestCode == Constants.ActivityResultCode.GOOGLE_LOGIN_REQUEST_CODE || requestCode == Constants.ActivityResultCode.FACEBOOK_LOGIN_REQUEST_CODE || requestCode
                == Constants.ActivityResultCode.SMARTLOCK_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loginSucceeded();
            } else if (data != null) {
                final String error = data.getStringExtra("login_error");
                presenter.loginFailed(error);
            }
        }
    }

    /**
     * Each click handler only forwards to the presenter; the view binding wraps them in debouncing
     * listeners.
     */
    @OnClick(R.id.txt_terms)
    public void onTermsAndConditionsClick() {
        presenter.termsAndConditionClicked();
    }

    @OnClick(R.id.social_button_facebook)
    public void onFacebookButtonClick() {
        presenter.facebookLoginClicked();
    }

    @OnClick(R.id.social_button_google)
    public void onGoogleButtonClick() {
        presenter.googleLoginClicked();
    }

    @OnClick(R.id.authentication_email)
    public void onEmailButtonClick() {
        presenter.emailLoginClicked();
    }

    @OnClick(R.id.authentication_phone)
    public void onPhoneButtonClick() {
        presenter.phoneLoginClicked();
    }

    /**
     * The parameter permissions shadows the field. The result goes first to the shared account
     * permission utility, then to SmsPermissionUtils, which acts only on request code 1 and calls
     * back one of the three SMS permission methods below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onLoginPermissionsResult(permissions, grantResults);
        SmsPermissionUtils.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Called by SmsPermissionUtils when READ_PHONE_STATE is denied but a rationale may still be
     * shown.
     */
    void onSmsPermissionDenied() {
        presenter.smsPermissionDeniedClicked();
    }

    /**
     * Forwarded only when the list from onCreate includes READ_PHONE_STATE; otherwise the
     * permanent denial is dropped without any presenter call.
     */
    void onSmsPermissionNeverAskAgain() {
        if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
            presenter.smsPermissionNeverAskAgainClicked();
        }
    }

    @Override
    public void setUpView() {
        termsAndConditionsLink.setText(getString(R.string.login_method_selection_tandc_link, "Tradely"));
        // OR-ing the underline flag into the current paint flags keeps any flags already set on
        // the TextView.
        termsAndConditionsLink.setPaintFlags(termsAndConditionsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ImageUtils2.setButtonIcon(facebookButton, R.drawable.ic_facebook);
        ImageUtils2.setButtonIcon(googleButton, R.drawable.ic_google);
        ImageUtils2.setButtonIcon(authenticationPhone, R.drawable.ic_phone);
        ImageUtils2.setButtonIcon(authenticationEmail, R.drawable.ic_mail);
        // Smart Lock starts each time the presenter asks for view setup. Its result returns under
        // SMARTLOCK_LOGIN to handleAuthResult like a social sign-in.
        startActivityForResult(SmartLockAuthActivity.createIntent(), Constants.ActivityResultCode.SMARTLOCK_LOGIN);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the hidden button's layout space so the remaining options
     * close up.
     */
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

    /**
     * Google and Facebook use distinct request codes, which handleAuthResult uses to recognise
     * their replies.
     */
    @Override
    public void openGoogleLogin() {
        final Intent googleIntent = GoogleAuthActivity.createIntent();
        startActivityForResult(googleIntent, Constants.ActivityResultCode.GOOGLE_LOGIN_REQUEST_CODE);
    }

    @Override
    public void openFacebookLogin() {
        final Intent facebookIntent = FacebookAuthActivity.createIntent();
        startActivityForResult(facebookIntent, Constants.ActivityResultCode.FACEBOOK_LOGIN_REQUEST_CODE);
    }

    /**
     * Phone and email sign-in continue inside the same host by showing a new identifier fragment;
     * with no host the request does nothing.
     */
    @Override
    public void openPhoneLogin() {
        if (host != null) {
            host.showFragment(new PhoneLoginIdentifierFragment());
        }
    }

    /**
     * SmsPermissionUtils calls onSmsPermissionAccepted at once if READ_PHONE_STATE is already
     * held, otherwise it asks the system and the answer arrives in onRequestPermissionsResult.
     */
    @Override
    public void askForSmsPermission() {
        SmsPermissionUtils.requestSmsPermission(this);
    }

    @Override
    public void openEmailLogin() {
        if (host != null) {
            host.showFragment(new EmailLoginIdentifierFragment());
        }
    }

    @Override
    public void openTermsAndConditions() {
        final Intent termsAndConditionsIntent = IntentFactory2.getWebViewIntent();
        startActivity(termsAndConditionsIntent);
    }

    /**
     * closeLogin and openNextActivity leave this screen only through the host's back and next
     * callbacks.
     */
    @Override
    public void closeLogin() {
        if (host != null) {
            host.onBackClicked();
        }
    }

    @Override
    public void hideCloseButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void openNextActivity() {
        if (host != null) {
            host.onNextClicked();
        }
    }

    /**
     * The Snackbar needs the fragment's root view, so an error arriving after the view is gone is
     * dropped.
     */
    @Override
    public void showError(final String error) {
        if (getView() != null) {
            Snackbar.make(getView(), error, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * GDPRFragment can itself start any of the four sign-in paths once the user agrees.
     */
    @Override
    public void openGDPRScreen() {
        if (host != null) {
            host.showFragment(new GDPRFragment());
        }
    }

    @Override
    public void hideTermsAndConditions() {
        termsContainer.setVisibility(View.GONE);
    }

    /**
     * Called by SmsPermissionUtils both when the permission is already held and when the user
     * grants it.
     */
    public void onSmsPermissionAccepted() {
        presenter.smsPermissionAccepted();
    }
}
