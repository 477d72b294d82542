/*
 * ButterKnife binding for the phone verification step-two fragment. The constructor looks up each
 * view in the inflated layout and writes it into the fragment's field. unbind later nulls those
 * fields so the fragment no longer holds the views. One binding serves one bind/unbind cycle.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;

/**
 * Binds profileView, pinCodeField, resendCodeButton, callCodeButton, sendButton and scrollView.
 */
public class PostingPhoneVerificationStepTwoFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared.
     */
    private PostingPhoneVerificationStepTwoFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or its view has the wrong
     * class. The quoted description names the field in that exception, so a layout change shows up
     * here at bind time and not later as a null field.
     */
    public PostingPhoneVerificationStepTwoFragment_ViewBinding(PostingPhoneVerificationStepTwoFragment target, View source) {
        this.target = target;

        target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
        target.pinCodeField = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pinCodeField'", PinVerificationView.class);
        target.resendCodeButton = Utils.findRequiredViewAsType(source, R.id.resend_code_button, "field 'resendCodeButton'", ResendButtonView.class);
        target.callCodeButton = Utils.findRequiredViewAsType(source, R.id.call_code_button, "field 'callCodeButton'", ResendButtonView.class);
        target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and nulled before the fields are cleared. A second
        // unbind call therefore hits the null check and throws instead of clearing twice.
        PostingPhoneVerificationStepTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileView = null;
        target.pinCodeField = null;
        target.resendCodeButton = null;
        target.callCodeButton = null;
        target.sendButton = null;
        target.scrollView = null;
    }
}
