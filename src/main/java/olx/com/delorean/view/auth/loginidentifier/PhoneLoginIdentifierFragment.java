/*
 * Login screen where the user enters a phone number. It mirrors the e-mail screen but has no hint
 * picker. initializeViews attaches and starts the presenter. The presenter can prefill the field
 * through getPhoneFromSim and setDescriptor, and lock the country code with setCountryCode. Field
 * changes and send clicks pass phoneNumberFieldView.getPhone() to the presenter. It then enables
 * the button or moves on to the password or two-factor screens through the host's
 * AuthenticationFlowListener.
 */
package olx.com.delorean.view.auth.loginidentifier;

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
import olx.com.delorean.domain.auth.loginidentifier.phone.PhoneLoginIdentifierContract;
import olx.com.delorean.domain.auth.loginidentifier.phone.PhoneLoginIdentifierPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.PhoneUtils;
import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.auth.password.PasswordAuthFragment;
import olx.com.delorean.view.auth.twofactor.PhoneTwoFactorAuthFragment;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragment;

public class PhoneLoginIdentifierFragment
    extends BaseFragment
    implements View.OnClickListener, PhoneLoginIdentifierContract.View
    , AuthenticationTextFieldView.TextChangeListener {

  /**
   * Set by the injector in onCreate and first used in initializeViews.
   */
  protected PhoneLoginIdentifierPresenter presenter;
  /**
   * The four bound views are filled by PhoneLoginIdentifierFragment_ViewBinding and cleared by its
   * unbind.
   */
  @BindView(R.id.profile_info) AuthenticationProfileView profileView;
  @BindView(R.id.phone_field_view) PhoneNumberFieldView phoneNumberFieldView;
  @BindView(R.id.send_button) Button sendButton;
  @BindView(R.id.scroll_view) ScrollView scrollView;

  /**
   * Set only when the host implements AuthenticationFlowListener. The screen-opening methods skip
   * navigation while it is null.
   */
  private AuthenticationFlowListener navigator;

  @Override protected int getLayout() {
    return R.layout.fragment_phone_authentication;
  }

  @Override protected void initializeViews() {
    // setView comes before start, so callbacks from start reach this view.
    presenter.setView(this);
    presenter.start();
    // Passes the scroll view to the phone field so the field can work with scrolling.
    phoneNumberFieldView.setScrollView(scrollView);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getNetComponent().inject(this);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof AuthenticationFlowListener) {
      navigator = (AuthenticationFlowListener) context;
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.send_button:
        // Sends the phone value taken from the field view. Validation is left to the presenter.
        presenter.sendButtonClicked(phoneNumberFieldView.getPhone());
        break;
    }
  }

  @Override public void onResume() {
    // Shows the login banner text each time the screen resumes.
    navigator.showMessage(getString(R.string.banner_home_login_button));
    super.onResume();
  }

  @Override public void onPause() {
    // Stops the presenter whenever the screen leaves the foreground.
    presenter.stop();
    super.onPause();
  }

  @Override
  public void setUpView() {
    phoneNumberFieldView.setAuthenticationFieldListener(this);
    profileView.setTitle(getString(R.string.login_sms_enter_phone_title));
    profileView.setSubTitle(getString(R.string.login_sms_enter_phone_message));
    profileView.setImage(null);
  }

  @Override
  public void setDescriptor(String descriptor) {
    phoneNumberFieldView.setPhone(descriptor);
  }

  @Override
  public String getPhoneFromSim() {
    // Reads the number through PhoneUtils using the host activity, for the presenter to use as a
    // prefill.
    return PhoneUtils.getPhoneNumber(getActivity());
  }

  @Override
  public void setCountryCode(String isoCountryCode) {
    // Disables country selection before setting the code, so the presenter's country stays fixed.
    phoneNumberFieldView.setCountryCodeEnabled(false);
    phoneNumberFieldView.setCountryCode(isoCountryCode);
  }

  @Override
  public void showLoading() {
    DialogHelper.showProgressDialog(getActivity(), null,
        DeloreanApplication.getInstance().getString(R.string.app_name));
  }

  @Override
  public void hideLoading() {
    DialogHelper.dismissProgressDialog(getActivity());
  }

  @Override public void showSnackBarText(String messageText) {
    View rootView = getView();
    if (rootView != null) {
      Snackbar.make(rootView, messageText, Snackbar.LENGTH_LONG).show();
    }
  }

  @Override
  public void showEnableButton() {
    // Enabling both attaches the click listener and swaps the drawable.
    sendButton.setOnClickListener(this);
    sendButton.setBackgroundResource(R.drawable.button_selector);
  }

  @Override
  public void showDisableButton() {
    // Removing the listener makes taps do nothing while the button looks disabled.
    sendButton.setOnClickListener(null);
    sendButton.setBackgroundResource(R.drawable.button_selector_disable);
  }

  @Override public void showReactivateMessage() {
    Toast.makeText(getNavigationActivity(),
        getString(R.string.account_reactivated_body, "Swapster"),
        Toast.LENGTH_LONG).show();
  }

  @Override public void openTwoFactorAuthScreen() {
    if (navigator != null) {
      PhoneTwoFactorAuthFragment twoFactorFragment = new PhoneTwoFactorAuthFragment();
      navigator.showFragment(twoFactorFragment);
    }
  }

  @Override public void openPasswordScreen() {
    if (navigator != null) {
      PasswordAuthFragment passwordAuthFragment = new PasswordAuthFragment();
      navigator.showFragment(passwordAuthFragment);
    }
  }

  @Override public void saveSmartLockCredentials(String userId) {
  }

  @Override public void goBack() {
  }

  @Override
  public void onTextChange() {
    // Re-sends the whole phone value on every change.
    presenter.fieldChanged(phoneNumberFieldView.getPhone());
  }
}
