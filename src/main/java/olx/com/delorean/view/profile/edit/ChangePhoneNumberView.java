/*
 * A vertical compound view that holds a phone number field with a description line beneath it. It
 * shows a stored country code and phone as read-only text, and restyles the description according
 * to whether the phone is verified. Text changes in the inner field reach a single
 * OnPhoneChangeListener only after setPhoneListener has been called; edits made before that are
 * not reported.
 */
package olx.com.delorean.view.profile.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.util.DisplayUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

/**
 * The view acts as the inner field's TextChangeListener itself, so it can pass each change on to a
 * listener that may still be null.
 */
public class ChangePhoneNumberView extends LinearLayout implements AuthenticationTextFieldView.TextChangeListener {

    @BindView(R.id.phone_field)
    PhoneNumberFieldView phoneNumberFieldView;
    @BindView(R.id.description)
    TextView description;
    private OnPhoneChangeListener listener;

    public ChangePhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // The layout must be inflated into this view before ButterKnife.bind runs, because binding
        // looks up phone_field and description among the children just added; binding first would
        // not find them.
        inflate(getContext(), R.layout.view_change_phone_number, this);
        ButterKnife.bind(this);
    }

    /**
     * The country code is set before the phone. Both the phone and country-code inputs end up
     * disabled, and the cursor is moved to the end only after the text is in place.
     */
    public void setPhoneAndCountryCode(String countryCode, String phone) {
        phoneNumberFieldView.setPhoneEnabled(false);
        phoneNumberFieldView.setCountryCode(countryCode);
        phoneNumberFieldView.setPhone(phone);
        phoneNumberFieldView.setCountryCodeEnabled(false);
        phoneNumberFieldView.moveCursorToEnd();
    }

    /**
     * The text color is set only in the unverified branch, so after the unverified style has been
     * shown, a later verified call keeps neutral_main as the text color. The padding of 16 dp at
     * the sides and 8 dp at the top and bottom is converted to pixels for the current screen
     * before it is applied.
     */
    public void updateVerificationState(boolean phoneVerified) {
        phoneNumberFieldView.focusPhoneField();
        if (phoneVerified) {
            description.setText(R.string.profile_tip_phone_verified);
            description.setBackgroundColor(getResources().getColor(R.color.white));
            description.setPadding(0, 0, 0, 0);
        } else {
            description.setText(TextFormatter.fromHtml(getContext().getString(R.string.profile_tip_phone_not_verified)));
            description.setBackgroundColor(getResources().getColor(R.color.monetization));
            description.setTextColor(getResources().getColor(R.color.neutral_main));
            int sidePadding = DisplayUtils.dpToPx(getContext(), 16);
            int verticalPadding = DisplayUtils.dpToPx(getContext(), 8);
            description.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
        }
    }

    public String getPhone() {
        return phoneNumberFieldView.getPhone();
    }

    public void setPhoneListener(OnPhoneChangeListener listener) {
        // The inner field's listener is set again on every call, and the stored listener is
        // replaced, so only the listener from the most recent call is notified.
        phoneNumberFieldView.setAuthenticationFieldListener(this);
        this.listener = listener;
    }

    @Override
    public void onTextChange() {
        // A change that arrives while no listener is set, or after null was passed in, is dropped.
        if (listener != null) {
            listener.onPhoneChange();
        }
    }

    public void setPhone(String phone) {
        phoneNumberFieldView.setPhone(phone);
    }

    public interface OnPhoneChangeListener {
        void onPhoneChange();
    }
}
