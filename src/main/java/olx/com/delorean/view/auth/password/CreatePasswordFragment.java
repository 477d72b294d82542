/*
 * Screen where the user creates a password and confirms it in a second field. The presenter is
 * injected in onCreate, given this view and started in initializeViews, and stopped in onPause.
 * While it runs, it drives the screen through the contract callbacks: setup, subtitle, field
 * errors, loading, button state and credential saving. Each edit in either field sends both
 * current texts to the presenter. A tap on the login button, which only responds while enabled,
 * hands both texts to createPassword. Completion goes to the host activity's flow listener, if the
 * host implements one.
 */
package olx.com.delorean.view.auth.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.auth.password.create.CreatePasswordContract;
import olx.com.delorean.domain.auth.password.create.CreatePasswordPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

public class CreatePasswordFragment extends BaseFragment implements View.OnClickListener, CreatePasswordContract.View, AuthenticationTextFieldView.TextChangeListener {

    @Inject
    protected CreatePasswordPresenter presenter;

    @BindView(R.id.profile_info)
    AuthenticationProfileView profileView;

    @BindView(R.id.login_password)
    AuthenticationTextFieldView txtPassword;

    @BindView(R.id.login_password_confirm)
    AuthenticationTextFieldView txtPasswordConfirm;

    @BindView(R.id.login_button)
    Button loginButton;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Set only when the host activity implements AuthenticationFlowListener and null otherwise, so
     * every use below checks it first.
     */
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
        // Injection must happen here, before initializeViews runs, because that method
        // dereferences presenter straight away.
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_email_step_two;
    }

    @Override
    protected void initializeViews() {
        // The view is handed over before start so that callbacks the presenter fires from start,
        // such as setUpView or setSubTitle, have a target.
        presenter.setView(this);
        presenter.start();
        txtPassword.enableScrollOnTouch(scrollView);
        txtPasswordConfirm.enableScrollOnTouch(scrollView);
    }

    @Override
    public void goBack() {
    }

    @Override
    public void onPause() {
        // Pairs with presenter.start in initializeViews, stopping the presenter before the
        // fragment's own pause work.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Only the login button id is handled and any other id does nothing; this listener is
        // attached only while showEnableButton is in effect.
        switch (v.getId()) {
            case R.id.login_button:
                presenter.createPassword(txtPassword.getText(), txtPasswordConfirm.getText());
                break;
        }
    }

    @Override
    public void setUpView() {

        // ENTER PASSWORD
        txtPassword.setPasswordInputType();
        txtPassword.enablePasswordToggle();
        txtPassword.setTitleAndHint(R.string.login_email_enter_password_main);
        txtPassword.showInfo(getString(R.string.login_create_password_validations));
        txtPassword.setAuthenticationFieldListener(this);

        // PROFILE INFO
        profileView.setTitle(getString(R.string.login_email_create_password_title));
        profileView.hideImage();

        // CONFIRM PASSWORD
        txtPasswordConfirm.setPasswordInputType();
        txtPasswordConfirm.enablePasswordToggle();
        txtPasswordConfirm.setTitleAndHint(R.string.login_email_enter_password_confirm);
        txtPasswordConfirm.setAuthenticationFieldListener(this);
        // Visibility is set explicitly because PasswordAuthFragment inflates the same layout and
        // never touches this field.
        txtPasswordConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSubTitle(String email) {
        // The email is put into the string resource as a format argument and the result is parsed
        // as HTML, so markup in the resource shows as styled text.
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_email_create_passwrod_message, email)));
    }

    @Override
    public void showPasswordError(String errorMessage) {
        txtPassword.showError(errorMessage);
    }

    @Override
    public void showConfirmPasswordError(String errorMessage) {
        txtPasswordConfirm.showError(errorMessage);
    }

    @Override
    public void finishAuthenticationFlow() {
        if (listener != null) {
            listener.onNextClicked();
        }
    }

    @Override
    public void showLoading() {
        // The dialog gets a null title, and the app name is read through the application instance.
        DialogHelper.showProgressDialog(getActivity(), null, DeloreanApplication.getInstance().getString(R.string.app_name));
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override
    public void showSnackBarText(String message) {
        final View view = getView();
        // getView returns null once the view is gone, so a late callback shows nothing instead of
        // crashing.
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showEnableButton() {
        // Enabling attaches the click listener and disabling removes it, so a disabled button
        // ignores taps through the listener while setBackgroundResource only changes its look.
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
        // The password is read from the first field at call time rather than passed in, so this
        // must run while the field still holds the entered text.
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
        // Both texts go out on a change to either field, so the presenter can compare the two, for
        // example "abc1" against "abc".
        presenter.fieldChanged(txtPassword.getText(), txtPasswordConfirm.getText());
    }
}
