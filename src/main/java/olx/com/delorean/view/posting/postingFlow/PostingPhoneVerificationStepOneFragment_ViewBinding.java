/*
 * Butter Knife binding for the step-one fragment. The constructor looks up each required view in
 * the inflated root, assigns the fragment's fields and attaches listeners that call the fragment's
 * handlers; unbind nulls every field and detaches every listener. A lookup throws when an id is
 * missing or a view has the wrong type, so the layout must contain all nine ids. unbind may run
 * once; a second call throws IllegalStateException.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.PhoneNumberFieldView;

/**
 * Binds title, userImage, changePicture, nameField, phoneNumberFieldView, verifiedPhone, switchContainer,
 * switchButton and sendButton; routes clicks to onSendClicked, onChangePictureClicked and the switch to
 * onShowPhoneChecked.
 */
public class PostingPhoneVerificationStepOneFragment_ViewBinding implements Unbinder {

    private PostingPhoneVerificationStepOneFragment target;
    /**
     * Views that hold listeners are kept apart from the fragment fields, so unbind can still
     * detach them after the fields are nulled.
     */
    private View changePictureView;
    private View statusView;
    private View sendButtonView;

    public PostingPhoneVerificationStepOneFragment_ViewBinding(PostingPhoneVerificationStepOneFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
        // One lookup feeds both the field and the click handler; no cast is needed because the
        // field is a plain View.
        View view = Utils.findRequiredView(source, R.id.change_picture, "field 'changePicture' and method 'onChangePictureClicked'");
        target.changePicture = view;
        changePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangePictureClicked();
            }
        });
        target.nameField = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'nameField'", EditText.class);
        target.phoneNumberFieldView = Utils.findRequiredViewAsType(source, R.id.phone_field_view, "field 'phoneNumberFieldView'", PhoneNumberFieldView.class);
        target.verifiedPhone = Utils.findRequiredViewAsType(source, R.id.verified_phone, "field 'verifiedPhone'", TextView.class);
        target.switchContainer = Utils.findRequiredView(source, R.id.switch_container, "field 'switchContainer'");
        // The switch gets a checked-change listener, not a debounced click listener, so each
        // toggle reaches onShowPhoneChecked, including a programmatic setChecked that changes the
        // state.
        view = Utils.findRequiredView(source, R.id.status, "field 'switchButton' and method 'onShowPhoneChecked'");
        // castView throws if the view under this id is not a Switch.
        target.switchButton = Utils.castView(view, R.id.status, "field 'switchButton'", Switch.class);
        statusView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onShowPhoneChecked(checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendClicked'");
        // Cast to Button for the field, while the raw view is kept for the listener.
        target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostingPhoneVerificationStepOneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call throws.
        this.target = null;

        target.title = null;
        target.userImage = null;
        target.changePicture = null;
        target.nameField = null;
        target.phoneNumberFieldView = null;
        target.verifiedPhone = null;
        target.switchContainer = null;
        target.switchButton = null;
        target.sendButton = null;

        // Listeners are removed after the fields are nulled, using the views kept at bind time.
        changePictureView.setOnClickListener(null);
        changePictureView = null;
        ((CompoundButton) statusView).setOnCheckedChangeListener(null);
        statusView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
