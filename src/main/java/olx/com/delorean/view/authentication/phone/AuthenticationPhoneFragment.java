/*
 * Collects a phone number for login and hands it to AuthenticationPhonePresenter, which picks the
 * next step: code verification or a password screen. The fragment reads type and phone from its
 * arguments in onCreateView, then attaches and starts the presenter in initializeViews. The
 * presenter calls back setUpView, the send-button toggles, the progress dialog and the error
 * methods. Text edits feed validateEmptyFields, and the send button, while enabled, triggers
 * performAction. The number the presenter reads through getPhone is the calling code joined to the
 * typed digits.
 */
package olx.com.delorean.view.authentication.phone;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.phone.contract.AuthenticationPhoneContract;
import olx.com.delorean.domain.authentication.phone.presenter.AuthenticationPhonePresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.PhoneUtils;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.authentication.verification.CodeVerificationFragment;
import olx.com.delorean.view.base.BaseFragment;

public class AuthenticationPhoneFragment extends BaseFragment implements View.OnClickListener, AuthenticationPhoneContract.View, AuthenticationTextFieldView.TextChangeListener {
  @BindView(R.id.phone_field_view) PhoneNumberFieldView phoneNumberFieldView;
  @BindView(R.id.send_button) Button sendButton;
  @BindView(R.id.profile_info) AuthenticationProfileView profileView;
  @BindView(R.id.scroll_view) ScrollView scrollView;

  /**
   * Expected to be set together with countryRepository by getNetComponent().inject(this) in
   * onCreate. initializeViews and onDestroy call it without a null check.
   */
  protected AuthenticationPhonePresenter presenter;
  CountryRepository countryRepository;

  private AuthenticationFlowListener authenticationListener;
  private String authenticationType;
  /**
   * Set from the "phone" argument with an empty-string default, so it is "" after newInstance and
   * stays null only when the fragment has no arguments at all.
   */
  private String phone;

  public AuthenticationPhoneFragment() {
  }

  public static AuthenticationPhoneFragment newInstance(String type) {
    AuthenticationPhoneFragment fragment = new AuthenticationPhoneFragment();
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static AuthenticationPhoneFragment newInstanceWithPhone(String type, String phone) {
    AuthenticationPhoneFragment fragment = new AuthenticationPhoneFragment();
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    bundle.putString("phone", phone);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getNetComponent().inject(this);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof AuthenticationFlowListener) {
      authenticationListener = (AuthenticationFlowListener) context;
    }
  }

  @Override public void onResume() {
    // This call dereferences authenticationListener directly, so here the host must implement
    // AuthenticationFlowListener.
    authenticationListener.showMessage(getString(R.string.banner_home_login_button));
    super.onResume();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Arguments are read before delegating to super.onCreateView, so the fields are already set
    // for any view setup that call triggers.
    Bundle extras = getArguments();
    if (extras != null) {
      authenticationType = extras.getString("type");
      phone = extras.getString("phone", "");
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override protected int getLayout() {
    return R.layout.fragment_phone_authentication;
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override protected void initializeViews() {
    // setView comes before start so any callback that start makes reaches this fragment.
    presenter.setView(this);
    presenter.start();
    phoneNumberFieldView.setScrollView(scrollView);
  }

  // Prefers the device's own phone number, falling back to the one passed in the arguments.
  private String resolvePhoneNumber() {
    // The result is dereferenced, so getPhoneNumber must not return null. An empty result falls
    // back to the argument phone, which may itself be empty.
    String value = PhoneUtils.getPhoneNumber(getActivity());
    if (!value.isEmpty())
      return value;
    else
      return phone;
  }

  @Override public void setUpView() {
    // The country code is fixed to the repository's calling code and locked; setUpCountryCodeField
    // lets the presenter unlock it later.
    phoneNumberFieldView.setCountryCodeEnabled(false);
    phoneNumberFieldView.setCountryCode(getCallingCode());
    phoneNumberFieldView.setAuthenticationFieldListener(this);

    // An argument phone wins; the device number is tried only when TextFormatter reports phone as
    // empty. For example, newInstance("login") leaves phone as "", so resolvePhoneNumber runs,
    // while newInstanceWithPhone(type, "1122") shows "1122".
    if (TextFormatter.isEmpty(phone))
      phoneNumberFieldView.setPhone(resolvePhoneNumber());
    else phoneNumberFieldView.setPhone(phone);

    profileView.setTitle(getString(R.string.login_sms_enter_phone_title));
    profileView.setSubTitle(getString(R.string.login_sms_enter_phone_message));
    profileView.setImage(null);
  }

  @Override public void setPhoneNumber(String phoneNumber) {
    phoneNumberFieldView.setPhone(phoneNumber);
  }

  @Override public void setUpCountryCodeField(boolean enabled) {
    phoneNumberFieldView.setCountryCodeEnabled(enabled);
  }

  @Override public void showEnableSendButton() {
    // Disabling removes the listener rather than calling setEnabled. The button still receives
    // touches but does nothing, and the background swap is the only visual sign.
    sendButton.setOnClickListener(this);
    sendButton.setBackgroundResource(R.drawable.button_selector);
  }

  @Override public void showDisableSendButton() {
    sendButton.setOnClickListener(null);
    sendButton.setBackgroundResource(R.drawable.button_selector_disable);
  }

  @Override public void openVerificationFlow(boolean hasPassword) {
    if (authenticationListener != null) {
      // The verification screen is shown without removing this one first. It receives the channel
      // "phone" and whether the account has a password.
      authenticationListener.showFragment(
          CodeVerificationFragment.newInstanceWithPassword(authenticationType, "phone", hasPassword));
    }
  }

  @Override public String getCallingCode() {
    return countryRepository.getCountry().getCallingCode();
  }

  @Override public String getPhone() {
    // The two fields are joined with no separator added; for example, "54" and "1122" give
    // "541122".
    return String.format("%1$s%2$s", phoneNumberFieldView.getCountryCode(), phoneNumberFieldView.getPhone());
  }

  @Override public void showGenericError(String message) {
    SnackbarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_LONG);
  }

  @Override public String getGenericErrorMessage() {
    return getString(R.string.error_subtitle);
  }

  @Override public String getNetworkErrorMessage() {
    return getString(R.string.connection_error_title);
  }

  @Override public void loginWithPassword() {
    if (authenticationListener != null) {
      PhonePasswordFragment socialLoginPasswordFragment = PhonePasswordFragment.newInstance(authenticationType, false);
      authenticationListener.showFragment(socialLoginPasswordFragment);
    }
  }

  @Override public String getAuthenticationType() {
    return authenticationType;
  }

  @Override public void trackLoginSendData(String trackResponse) {
    DeloreanApplication.getInstance().getTrackingManager().loginSendData(trackResponse);
  }

  @Override public void trackLoginErrors(String error, String flowStep) {
    DeloreanApplication.getInstance().getTrackingManager().loginErrors(error, flowStep);
  }

  @Override public void showDialog() {
    DialogHelper.showProgressDialog(getActivity(), null, DeloreanApplication.getInstance().getString(R.string.app_name));
  }

  @Override public void closeDialog() {
    DialogHelper.dismissProgressDialog(getActivity());
  }

  @Override public void onTextChange() {
    // Only the digits field is passed for validation, not the country code.
    presenter.validateEmptyFields(phoneNumberFieldView.getPhone());
  }

  @Override public void onClick(View view) {
    // sendButton is the only view this fragment registers itself on, and only while the send
    // button is enabled.
    if (view.getId() == R.id.send_button) {
      presenter.performAction();
    }
  }

  @Override public void onPause() {
    if (presenter != null) {
      presenter.stop();
    }
    super.onPause();
  }
}
