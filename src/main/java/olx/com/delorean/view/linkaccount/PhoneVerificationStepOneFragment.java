/*
 * First step of phone verification: the user enters or confirms a phone number and chooses whether
 * to share it. The fragment is a passive view for PhoneVerificationStepOnePresenter. The presenter
 * is injected in onCreate, then bound and started once the views are initialized. It fills in the
 * number, country code, image and switch, and it toggles the send button. Text changes and switch
 * flips are forwarded to it. When it calls openNextStep, the hosting listener is asked to show
 * step two.
 */
package olx.com.delorean.view.linkaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import olx.com.delorean.domain.linkaccount.phone.stepone.PhoneVerificationStepOneContract;
import olx.com.delorean.domain.linkaccount.phone.stepone.PhoneVerificationStepOnePresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.PhoneUtils;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragment;

public class PhoneVerificationStepOneFragment extends BaseFragment implements View.OnClickListener,
        PhoneVerificationStepOneContract.View,
        AuthenticationTextFieldView.TextChangeListener {

    @BindView(R.id.profile_info) AuthenticationProfileView profileView;
    @BindView(R.id.phone_field_view) PhoneNumberFieldView phoneNumberFieldView;
    @BindView(R.id.send_button) Button sendButton;
    @BindView(R.id.switch_container) ViewGroup switchContainer;
    @BindView(R.id.status) Switch switchButton;
    @BindView(R.id.scroll_view) ScrollView scrollView;

    /**
     * Filled by the members injector after onCreate requests injection; initializeViews and
     * onPause dereference it without a null check.
     */
    protected PhoneVerificationStepOnePresenter presenter;

    /**
     * Stays null when the host does not implement AuthenticationFlowListener, and openNextStep
     * then does nothing.
     */
    private AuthenticationFlowListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof AuthenticationFlowListener) {
            listener = (AuthenticationFlowListener) context;
        }
    }

    @Override
    public void onPause() {
        presenter.stop();
        super.onPause();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_phone_authentication;
    }

    @Override
    protected void initializeViews() {
        // The fragment is bound as the presenter's view before start, so any callback the
        // presenter makes while starting reaches this fragment.
        presenter.setView(this);
        presenter.start();
        // Gives the phone field the scroll view it sits in, and places the cursor after any number
        // already filled in.
        phoneNumberFieldView.setScrollView(scrollView);
        phoneNumberFieldView.moveCursorToEnd();
    }

    /**
     * Called by the view binding's checked-change listener on the status switch. Switch.setChecked
     * also fires that listener when the state actually changes, so setShowPhoneNumberState reaches
     * the presenter as well.
     */
    @OnCheckedChanged({R.id.status}) void showPhoneNumber(boolean checked) {
        presenter.sharePhoneNumberChecked(checked);
    }

    @Override
    public void onClick(View view) {
        // This is only reachable while the button is enabled, because showDisableButton removes
        // this listener.
        if(view.getId() == R.id.send_button) {
            // On every send click, updateUserInfo gets three null arguments just before
            // performAction runs.
            presenter.updateUserInfo(null, null, null);
            presenter.performAction();
        }
    }

    @Override
    public void setUpView() {
        phoneNumberFieldView.setAuthenticationFieldListener(this);
        switchContainer.setVisibility(View.VISIBLE);
        profileView.setTitle(getString(R.string.account_phone_verification_title));
        profileView.setSubTitle(getString(R.string.login_sms_enter_phone_message));
    }

    @Override
    public String getPhoneFromSim() {
        return PhoneUtils.getPhoneNumber(getActivity());
    }

    @Override
    public void setUserImage(String url) {
        profileView.setImage(url);
    }

    @Override
    public void setCountryCode(String countryCode) {
        // Once the presenter supplies a country code, that part of the field is disabled and only
        // the local number stays editable.
        phoneNumberFieldView.setCountryCodeEnabled(false);
        phoneNumberFieldView.setCountryCode(countryCode);
    }

    @Override
    public void setPhoneNumber(String phone) {
        phoneNumberFieldView.setPhone(phone);
    }

    @Override
    public void setShowPhoneNumberState(boolean state) {
        switchButton.setChecked(state);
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
    public void showSnackBarText(String text) {
        SnackbarUtils.showSnackbar(getView(), text, Snackbar.LENGTH_LONG);
    }

    /**
     * Enabling works by attaching the click listener, not by setEnabled; the background only
     * mirrors that state.
     */
    @Override
    public void showEnableButton() {
        sendButton.setOnClickListener(this);
        sendButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override
    public void showDisableButton() {
        sendButton.setOnClickListener(null);
        sendButton.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override
    public void openNextStep() {
        if(listener != null) {
            // The step-two fragment is built without arguments, so its phoneNumber stays null and
            // it skips presenter.setPhoneNumber.
            listener.showFragment(new PhoneVerificationStepTwoFragment());
        }
    }

    @Override
    public void onTextChange() {
        // On every text change, the full current phone value goes to the presenter.
        presenter.fieldChanged(phoneNumberFieldView.getPhone());
    }

    @Override
    public void finishFlow() {
        getNavigationActivity().finish();
    }

    @Override
    public void showError(String serverMessage) {
        SnackbarUtils.showSnackbar(getView(), serverMessage, Snackbar.LENGTH_SHORT);
    }
}
