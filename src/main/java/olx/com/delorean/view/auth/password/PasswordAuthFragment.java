/*
 * Login step where the user enters the password for an existing account. The lifecycle matches
 * CreatePasswordFragment: inject in onCreate, bind and start the presenter in initializeViews,
 * stop it in onPause. It inflates the same layout but uses one password field and shows a
 * forgot-password link that calls recoveryPassword. Each edit sends the text to fieldChanged, and
 * the login tap calls performLogin with no arguments. After login the presenter either finishes
 * the flow or switches to the phone or email two-factor screen through the listener.
 */
package olx.com.delorean.view.auth.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.auth.password.login.PasswordAuthContract;
import olx.com.delorean.domain.auth.password.login.PasswordAuthPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.auth.twofactor.EmailTwoFactorAuthFragment;
import olx.com.delorean.view.auth.twofactor.PhoneTwoFactorAuthFragment;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

public class PasswordAuthFragment extends BaseFragment implements View.OnClickListener, PasswordAuthContract.View, AuthenticationTextFieldView.TextChangeListener {

    @Inject
    protected PasswordAuthPresenter presenter;

    @BindView(R.id.profile_info)
    AuthenticationProfileView profileView;

    @BindView(R.id.login_password)
    AuthenticationTextFieldView txtPassword;

    @BindView(R.id.forgot_password)
    TextView forgotPassword;

    @BindView(R.id.login_button)
    Button loginButton;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private AuthenticationFlowListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuthenticationFlowListener)
            listener = (AuthenticationFlowListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_email_step_two;
    }

    @Override
    protected void initializeViews() {

        // Send the presenter the view
        presenter.setView(this);
        presenter.start();
        txtPassword.enableScrollOnTouch(scrollView);
    }

    @Override
    public void onResume() {
        // The banner text goes to the host on every resume, before super.onResume runs.
        listener.showMessage(getString(R.string.banner_home_login_button));
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.stop();
        super.onPause();
    }

    /**
     * The view binding attaches this to the forgot-password view through a debouncing click
     * listener.
     */
    @OnClick(R.id.forgot_password)
    public void forgotPassword() {
        presenter.recoveryPassword();
    }

    @Override
    public void goBack() {
        // Defers to the activity's own back handling; getActivity is non-null only while the
        // fragment is attached.
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                // No text is passed here, so the login uses whatever the presenter kept from the
                // last fieldChanged call.
                presenter.performLogin();
                break;
        }
    }

    @Override
    public void setUpView() {

        // PASSWORD
        txtPassword.setPasswordInputType();
        txtPassword.enablePasswordToggle();
        txtPassword.setTitleAndHint(R.string.login_email_enter_password_main);
        txtPassword.setAuthenticationFieldListener(this);

        // PROFILE INFO
        profileView.setTitle(getString(R.string.login_email_enter_password_title));

        // OTHERS
        forgotPassword.setVisibility(View.VISIBLE);
        loginButton.setText(R.string.login_login_button);
    }

    @Override
    public void setSubTitle(String email) {
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_email_enter_password_message, email)));
    }

    @Override
    public void setUserImage(String imagePath) {
        // The path is passed unchanged to the profile view.
        profileView.setImage(imagePath);
    }

    @Override
    public void finishAuthenticationFlow() {
        if (listener != null) {
            listener.onNextClicked();
        }
    }

    @Override
    public void openPhoneTwoFactorAuthScreen() {
        // Without a listener this does nothing and the user stays on the password screen; the
        // email path below behaves the same.
        if (listener != null) {
            // The current fragment is passed to removeFragment before the two-factor screen is
            // shown. Both two-factor paths use this same order.
            listener.removeFragment(this);
            listener.showFragment(new PhoneTwoFactorAuthFragment());
        }
    }

    @Override
    public void openEmailTwoFactorAuthScreen() {
        if (listener != null) {
            listener.removeFragment(this);
            listener.showFragment(new EmailTwoFactorAuthFragment());
        }
    }

    @Override
    public void showLoading() {
        DialogHelper.showProgressDialog(getActivity(), null, DeloreanApplication.getInstance().getString(R.string.app_name));
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override
    public void showSnackBarText(String message) {
        final View view = getView();
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showEnableButton() {
        loginButton.setOnClickListener(this);
        loginButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override
    public void showDisableButton() {
        loginButton.setOnClickListener(null);
        loginButton.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override
    public void saveSmartLockCredentials(String email) {
        // The password is read from the field at call time, so this must run before the field is
        // cleared or unbound.
        Credential credential = new Credential.Builder(email)
                .setPassword(txtPassword.getText())
                .build();
        Intent intent = SmartLockSaveCredentialsActivity.newIntent(credential);
        startActivity(intent);
    }

    @Override
    public void showReactivateMessage() {
        // A fixed literal fills the format argument, and the navigation activity serves as the
        // toast context.
        Toast.makeText(getNavigationActivity(), getString(R.string.account_reactivated_body, "Swapmarket"), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTextChange() {
        // unbind in the view binding sets txtPassword to null, so a text event arriving after that
        // is dropped instead of calling getText on null.
        if (txtPassword != null) {
            presenter.fieldChanged(txtPassword.getText());
        }
    }
}
