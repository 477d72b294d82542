/*
 * Drives the screen where a user types a verification code sent by SMS during login, as the
 * passive view of PhoneTwoFactorAuthPresenter. The presenter is injected in onCreate, attached and
 * started in initializeViews, and stopped in onPause. While it runs it calls back into the screen
 * to set the title, image, send button state, loading dialog and messages, to navigate, and to
 * reveal the call option. User input returns through onPinChanged, the SMS and call resend
 * buttons, and performLogin on the send button.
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
import olx.com.delorean.domain.auth.twofactor.phone.PhoneTwoFactorAuthContract;
import olx.com.delorean.domain.auth.twofactor.phone.PhoneTwoFactorAuthPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.auth.password.CreatePasswordFragment;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;
import olx.com.delorean.view.base.BaseFragment;

public class PhoneTwoFactorAuthFragment extends BaseFragment
    implements View.OnClickListener, PhoneTwoFactorAuthContract.View, PinVerificationView.PinCompleteListener {

  /**
   * Assigned by PhoneTwoFactorAuthFragmentMembersInjector from the same package, which is why it
   * is not private.
   */
  protected PhoneTwoFactorAuthPresenter presenter;
  @BindView(R.id.call_code_button) ResendButtonView callCodeButton;
  @BindView(R.id.scroll_view) ScrollView scrollView;
  @BindView(R.id.send_button) Button sendButton;
  @BindView(R.id.profile_info) AuthenticationProfileView profileView;
  @BindView(R.id.pin_code) PinVerificationView pinCodeField;
  @BindView(R.id.resend_code_button) ResendButtonView resendCodeButton;
  /**
   * Set only if the host context implements AuthenticationFlowListener; otherwise it stays null.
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
    super.onResume();
    navigator.showMessage(getString(R.string.banner_home_login_button));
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
   * Adapts the shared verification layout to SMS: the call option starts hidden until the
   * presenter calls showResendCodeByCallButton, and the resend button is wired to the SMS path.
   */
  @Override public void setUpView() {
    pinCodeField.setPinCodeVerificationListener(this);
    callCodeButton.setVisibility(View.GONE);
    resendCodeButton.setText(getString(R.string.login_resend_code_button));
    resendCodeButton.setVisibility(View.VISIBLE);
    resendCodeButton.setListener(this::resendCodeBySms);
  }

  private void resendCodeBySms() {
    presenter.resendCodeBySmsClicked();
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

  /**
   * Reveals the call option that setUpView hid, so the SMS and call resend paths are then both
   * offered.
   */
  @Override public void showResendCodeByCallButton() {
    callCodeButton.setText(getString(R.string.login_resend_code_button_by_call));
    callCodeButton.setVisibility(View.VISIBLE);
    callCodeButton.setListener(this::resendCodeByCall);
  }

  private void resendCodeByCall() {
    presenter.resendCodeByCallClicked();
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
    // Opens the password screen through the host's navigator instead of replacing fragments
    // directly.
    navigator.showFragment(new CreatePasswordFragment());
  }
}
