/*
 * Second step of phone verification: entering the confirmation code sent to the phone.
 * PhoneVerificationStepTwoPresenter drives it, receiving pin edits, the send click and resend
 * requests by SMS or by call. It answers through setUpView, button enable and disable, loading and
 * message callbacks. The outcomes are: finishing through the host listener after a success toast,
 * closing the activity with RESULT_CANCELED and an error extra, or opening the merge account
 * screen. A phone may arrive through newInstance arguments and is handed to the presenter before
 * it starts.
 */
package olx.com.delorean.view.linkaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import olx.com.delorean.domain.linkaccount.phone.steptwo.PhoneVerificationStepTwoContract;
import olx.com.delorean.domain.linkaccount.phone.steptwo.PhoneVerificationStepTwoPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.util.ToastUtils;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountFragment;

public class PhoneVerificationStepTwoFragment extends BaseFragment implements View.OnClickListener,
        PhoneVerificationStepTwoContract.View,
        PinVerificationView.PinCompleteListener {

    /**
     * Bundle key under which newInstance stores the phone number and onCreateView reads it back.
     */
    private static final String PHONE = "phone";

    @BindView(R.id.profile_info) AuthenticationProfileView profileView;
    @BindView(R.id.pin_code) PinVerificationView pinCodeField;
    @BindView(R.id.resend_code_button) ResendButtonView resendCodeButton;
    @BindView(R.id.call_code_button) ResendButtonView callCodeButton;
    @BindView(R.id.send_button) Button sendButton;
    @BindView(R.id.scroll_view) ScrollView scrollView;

    protected PhoneVerificationStepTwoPresenter presenter;
    private AuthenticationFlowListener listener;

    /**
     * Stays null when the fragment is created without arguments, as step one's openNextStep does.
     */
    private String phoneNumber;

    public static PhoneVerificationStepTwoFragment newInstance(String phone) {
        PhoneVerificationStepTwoFragment fragment = new PhoneVerificationStepTwoFragment();
        Bundle args = new Bundle();
        args.putString(PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof AuthenticationFlowListener) {
            listener = (AuthenticationFlowListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before delegating to the base class's view creation.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString(PHONE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        presenter.stop();
        super.onPause();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_verification_authentication;
    }

    @Override
    protected void initializeViews() {
        // The order is setView, then the optional phone, then start, so the presenter holds both
        // its view and any number before start runs.
        presenter.setView(this);
        // When TextFormatter.isEmpty reports the number empty, setPhoneNumber is skipped and the
        // presenter starts without it.
        if (!TextFormatter.isEmpty(phoneNumber)) {
            presenter.setPhoneNumber(phoneNumber);
        }
        presenter.start();
        pinCodeField.setScrollView(scrollView);
    }

    @Override
    public void onPinChanged() {
        // Each pin change sends the full current value to the presenter.
        presenter.fieldChanged(pinCodeField.getValue());
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.send_button) {
            presenter.performAction();
        }
    }

    @Override
    public void setUpView(String phoneNumber) {
        pinCodeField.setPinCodeVerificationListener(this);
        resendCodeButton.setText(getString(R.string.login_resend_code_button));
        resendCodeButton.setVisibility(View.VISIBLE);
        // The SMS resend button is always shown here; the call option appears only when the
        // presenter calls showResendCodeByCallButton.
        resendCodeButton.setListener(() -> resendBySms());
        profileView.setTitle(getString(R.string.login_enter_confirmation_code_title));
        // The phone is formatted into the message string, and TextFormatter.fromHtml turns the
        // result into the subtitle text.
        profileView.setSubTitle(TextFormatter.fromHtml(
                getString(R.string.login_sms_enter_code_register_message, phoneNumber)));
        profileView.hideImage();
        sendButton.setText(R.string.log_in_sign_up_send_button);
    }

    private void resendBySms() {
        presenter.resendCodeBySms();
    }

    @Override
    public void showResendCodeByCallButton() {
        callCodeButton.setText(getString(R.string.login_resend_code_button_by_call));
        callCodeButton.setVisibility(View.VISIBLE);
        callCodeButton.setListener(() -> resendByCall());
    }

    private void resendByCall() {
        presenter.resendCodeByCall();
    }

    @Override
    public void setCode(String code) {
        pinCodeField.setValue(code);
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

    @Override
    public void showEnableButton() {
        // The enabled state is expressed by attaching or removing the click listener, so onClick
        // only runs while the button is enabled.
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
        // Without a listener host, neither the toast nor the finishing call happens.
        if(listener != null) {
            ToastUtils.showToast(getNavigationActivity(), getString(R.string.profile_phone_verified_feedback));
            listener.onNextClicked();
        }
    }

    @Override
    public void closeActivityAndSetResultCancel(String error) {
        // The error goes back to the caller under the login_error extra, together with
        // RESULT_CANCELED.
        Intent i = new Intent();
        i.putExtra("login_error", error);
        getNavigationActivity().setResult(Activity.RESULT_CANCELED, i);
        getNavigationActivity().finish();
    }

    @Override
    public void openMergeAccount() {
        // The activity's replaceFragment receives this fragment first; the listener then shows a
        // new MergeAccountFragment.
        getNavigationActivity().replaceFragment(this);
        listener.showFragment(new MergeAccountFragment());
    }
}
