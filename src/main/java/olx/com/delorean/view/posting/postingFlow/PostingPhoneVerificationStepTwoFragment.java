/*
 * A screen where the user enters a pin code, can ask for it again by SMS or by call, and sends it.
 * After injection in onCreate, initializeViews registers the view and starts the presenter, and
 * the presenter stops in onPause. The presenter drives the screen through setUpView,
 * showResendCodeByCallButton, setCode and the button-state callbacks. Pin edits and send taps go
 * to the presenter, and its outcome picks the next screen by host type: the posting activity
 * intercepts the code-verification step, while an authentication host shows the merge screen or
 * moves on.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepTwoContract;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepTwoPresenter;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.fragments.PostingFlowBaseFragment;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountFragment;
import olx.com.delorean.view.posting.PostingActivity;

/**
 * Code step of the posting verification: takes the code sent by SMS or call, links the phone and
 * goes on with the posting, or to account merging when the phone belongs to another account.
 */
public class PostingPhoneVerificationStepTwoFragment extends PostingFlowBaseFragment
        implements View.OnClickListener, PostingVerificationStepTwoContract.View,
        PinVerificationView.PinCompleteListener {

    /**
     * Set by injection in onCreate; every other method assumes it is present.
     */
    protected PostingVerificationStepTwoPresenter presenter;

    @BindView(R.id.profile_info) AuthenticationProfileView profileView;
    @BindView(R.id.pin_code) PinVerificationView pinCodeField;
    @BindView(R.id.resend_code_button) ResendButtonView resendCodeButton;
    @BindView(R.id.call_code_button) ResendButtonView callCodeButton;
    @BindView(R.id.send_button) Button sendButton;
    @BindView(R.id.scroll_view) ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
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
    protected int getActionBarTitleRes() {
        return 0;
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
        presenter.start();
        // Called after the presenter starts, so any callbacks made during start run before the pin
        // field has its scroll view.
        pinCodeField.setScrollView(scrollView);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void updateDraft() {
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onPinChanged() {
        // Called by the pin field once this fragment is registered in setUpView; the whole current
        // value is passed each time.
        presenter.fieldChanged(pinCodeField.getValue());
    }

    @Override
    public void onClick(View view) {
        // This fragment is the click listener only for the send button, attached in
        // showEnableButton; the id check guards against other callers.
        if (view.getId() == R.id.send_button) {
            presenter.performAction();
        }
    }

    @Override
    public void setUpView(String phone) {
        // Without this registration, pin edits never reach onPinChanged.
        pinCodeField.setPinCodeVerificationListener(this);
        resendCodeButton.setText(getString(R.string.login_resend_code_button));
        resendCodeButton.setVisibility(View.VISIBLE);
        resendCodeButton.setListener(() -> presenter.resendCodeBySms());
        profileView.setTitle(getString(R.string.login_enter_confirmation_code_title));
        // The phone is inserted into a string resource and rendered as HTML, so markup in that
        // resource shows formatted.
        profileView.setSubTitle(TextFormatter.fromHtml(
                getString(R.string.login_sms_enter_code_register_message, phone)));
        profileView.hideImage();
        sendButton.setText(R.string.log_in_sign_up_send_button);
    }

    @Override
    public void showResendCodeByCallButton() {
        // The call option is shown only through this method, unlike the SMS button, which
        // setUpView sets up.
        callCodeButton.setText(getString(R.string.login_resend_code_button_by_call));
        callCodeButton.setVisibility(View.VISIBLE);
        callCodeButton.setListener(() -> presenter.resendCodeByCall());
    }

    @Override
    public void setCode(String code) {
        pinCodeField.setValue(code);
    }

    @Override
    public void showError(String message) {
        SnackbarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void openMergeAccountScreen() {
        // Posting hosts add a merge step to their flow, authentication hosts show the merge
        // screen, and any other host does nothing.
        if (getActivity() instanceof PostingActivity) {
            getPostingActivity().addMergeAccountStep();
            getPostingActivity().interceptStep(PostingFlowStep.CODE_VERIFICATION);
        } else if (getActivity() instanceof AuthenticationFlowListener) {
            ((AuthenticationFlowListener) getActivity()).showFragment(new MergeAccountFragment());
        }
    }

    @Override
    public void showEnableButton() {
        // Enabling and disabling work by attaching or removing the click listener and swapping the
        // background, not by setEnabled, so a "disabled" button is still enabled and only loses
        // its action.
        sendButton.setOnClickListener(this);
        sendButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override
    public void showDisableButton() {
        sendButton.setOnClickListener(null);
        sendButton.setBackgroundResource(R.drawable.button_selector_disable);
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
    public void openNextStep() {
        if (getActivity() instanceof PostingActivity) {
            // Same host split as openMergeAccountScreen, but no merge step is added.
            getPostingActivity().interceptStep(PostingFlowStep.CODE_VERIFICATION);
        } else if (getActivity() instanceof AuthenticationFlowListener) {
            ((AuthenticationFlowListener) getActivity()).onNextClicked();
        }
    }

    @Override
    public void showSnackBarText(String message) {
        // Uses a long duration, unlike the short snackbar of showError.
        SnackbarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_LONG);
    }
}
