/*
 * Drives the screen where a user types a verification code sent by email during login, as the
 * passive view of EmailTwoFactorAuthPresenter. The presenter is injected in onCreate, attached and
 * started in initializeViews, and stopped in onPause. While it runs, it pushes state into the
 * screen through the contract callbacks: title, image, send button state, loading dialog, messages
 * and navigation. User input flows back to it: onPinChanged forwards the current pin, the resend
 * button calls resendCodeByEmailClicked, and the send button calls performLogin.
 */
package olx.com.delorean.view.auth.twofactor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.auth.twofactor.email.EmailTwoFactorAuthContract;
import olx.com.delorean.domain.auth.twofactor.email.EmailTwoFactorAuthPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.auth.password.CreatePasswordFragment;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;
import olx.com.delorean.view.base.BaseFragment;

public class EmailTwoFactorAuthFragment extends BaseFragment
    implements View.OnClickListener, EmailTwoFactorAuthContract.View, PinVerificationView.PinCompleteListener {

  /**
   * Assigned by EmailTwoFactorAuthFragmentMembersInjector from the same package, which is why it
   * is not private.
   */
  protected EmailTwoFactorAuthPresenter presenter;
  @BindView(R.id.call_code_button) ResendButtonView callCodeButton;
  @BindView(R.id.scroll_view) ScrollView scrollView;
  @BindView(R.id.send_button) Button sendButton;
  @BindView(R.id.profile_info) AuthenticationProfileView profileView;
  @BindView(R.id.pin_code) PinVerificationView pinCodeField;
  @BindView(R.id.resend_code_button) ResendButtonView resendCodeButton;
  /**
   * Stays null when the host context does not implement AuthenticationFlowListener.
   */
  private AuthenticationFlowListener navigator;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof AuthenticationFlowListener) {
      this.navigator = (AuthenticationFlowListener) context;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills presenter; every later callback that touches presenter depends on this having run.
    getNetComponent().inject(this);
  }

  @Override public void onResume() {
    navigator.showMessage(getString(R.string.banner_home_login_button));
    super.onResume();

  }

  @Override public void onPause() {
    // Pairs with start in initializeViews, so the presenter only works while the screen is in the
    // foreground.
    presenter.stop();
    super.onPause();
  }

  @Override protected void initializeViews() {
    // The view is attached before start so any callback issued while starting has a view to reach.
    this.presenter.setView(this);
    this.presenter.start();
    this.pinCodeField.setScrollView(scrollView);
  }

  @Override protected int getLayout() {
    return R.layout.fragment_verification_authentication;
  }

  @Override public void onPinChanged() {
    // The presenter always receives the whole current pin value, not just the changed digit.
    presenter.pinCodeChanged(pinCodeField.getValue());
  }

  /**
   * Required by the contract; this screen stores nothing.
   */
  @Override public void saveSmartLockCredentials(String email) {
    // no-op
  }

  /**
   * Adapts the shared verification layout to email: the call option is hidden and nothing here
   * shows it again, and the resend button is wired to the email resend path.
   */
  @Override public void setUpView() {
    pinCodeField.setPinCodeVerificationListener(this);
    callCodeButton.setVisibility(View.GONE);
    resendCodeButton.setText(getString(R.string.login_resend_code_button_by_email));
    resendCodeButton.setVisibility(View.VISIBLE);
    resendCodeButton.setListener(this::resendCodeByEmail);

  }

  private void resendCodeByEmail() {
    presenter.resendCodeByEmailClicked();
  }

  /**
   * Only registered by showEnableButton, so taps reach performLogin only while the presenter has
   * enabled sending.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.send_button) {
      presenter.performLogin();
    }
  }

  @Override public void setUserImage(String imageUrl) {
    profileView.setImage(imageUrl);
  }

  @Override public void hideUserImage() {
    profileView.hideImage();
  }

  @Override public void setTitleAndSubtitle(String title, String subTitle) {
    profileView.setTitle(title);
    // subTitle is placed into a formatted string resource and the result is rendered as HTML, so
    // markup in either is interpreted.
    profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_sms_enter_code_register_message, subTitle)));
  }

  @Override public void setButtonText(String buttonText) {
    sendButton.setText(buttonText);
  }

  @Override public void setCode(String code) {
    pinCodeField.setValue(code);
  }

  @Override public void showLoading() {
    DialogHelper.showProgressDialog(getActivity(), null, DeloreanApplication.getInstance().getString(R.string.app_name));
  }

  @Override public void hideLoading() {
    DialogHelper.dismissProgressDialog(getActivity());
  }

  @Override public void showSnackBarText(String message) {
    View parentLayout = getView();
    // getView() is null before the view is created or after it is destroyed; the message is
    // dropped in that case.
    if (parentLayout != null) {
      Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG).show();
    }
  }

  /**
   * Enabling means attaching the click listener; the drawable swap only changes how the button
   * looks.
   */
  @Override public void showEnableButton() {
    sendButton.setOnClickListener(this);
    sendButton.setBackgroundResource(R.drawable.button_selector);
  }

  @Override public void showDisableButton() {
    // Removing the listener is what actually blocks taps; the button itself stays enabled.
    sendButton.setOnClickListener(null);
    sendButton.setBackgroundResource(R.drawable.button_selector_disable);
  }

  @Override public void goBack() {
    getActivity().onBackPressed();
  }

  @Override public void showReactivateMessage() {
    Toast.makeText(getNavigationActivity(),getString(R.string.account_reactivated_body, "Swapdeal"), Toast.LENGTH_LONG).show();
  }

  @Override public void openCreatePassword() {
    // Without a host listener the request is ignored and no password screen opens.
    if (navigator != null) {
      navigator.showFragment(new CreatePasswordFragment());
    }
  }
}
