/*
 * Builds a phone-number form field from two text inputs, a country code and a number, which
 * initView inflates from a layout and binds with ButterKnife. Most public methods forward to one
 * of the two inputs, so initView must run before they are called. Input type, enabled state, text
 * and scroll handling apply to both inputs, while errors, IME options, listeners, max length and
 * validation touch only the number input. Validation comes two ways: complyRulesInField checks the
 * inherited rule error, and hasRequiredRule runs an injected FieldValidator. getText reports the
 * number alone and leaves the country code out.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.dynamicForm.validation.FieldValidator;
import olx.com.delorean.view.dynamicForm.validation.ValidationException;

public class PhoneNumberFieldView extends AbstractFieldView implements IField {

    @BindView(R.id.country_code)
    AuthenticationTextFieldView countryCode;
    @BindView(R.id.phone_number)
    AuthenticationTextFieldView phoneNumber;
    protected String identifier;
    protected FieldValidator validator;
    private Double maxLength;

    public PhoneNumberFieldView(Context context) {
        super(context);
    }

    public PhoneNumberFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNumberFieldView(Context context, Field field) {
        super(context, field);
    }

    /**
     * Only stores the field; the title argument is ignored, and titles come from initView and
     * setPhoneNumberTitleText instead.
     */
    @Override
    public void bind(String title, Field field) {
        this.field = field;
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_phone_field, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        countryCode.setPhoneInputType();
        phoneNumber.setPhoneInputType();
        countryCode.setTitleAndHint(R.string.sms_country);
        phoneNumber.setTitleAndHint(R.string.sms_phone_number);
    }

    @Override
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void setImeOptions(int imeOptions) {
        phoneNumber.setImeOptions(imeOptions);
    }

    public void setCountryCodeEnabled(boolean isEnabled) {
        countryCode.setFieldEnabled(isEnabled);
    }

    public void setPhoneEnabled(boolean isEnabled) {
        phoneNumber.setFieldEnabled(isEnabled);
    }

    public void setCountryCode(String code) {
        countryCode.setText(code);
    }

    public void setPhone(String phone) {
        phoneNumber.setText(phone);
    }

    public String getCountryCode() {
        return countryCode.getText();
    }

    public String getPhone() {
        return phoneNumber.getText();
    }

    public void setAuthenticationFieldListener(AuthenticationTextFieldView.TextChangeListener listener) {
        phoneNumber.setAuthenticationFieldListener(listener);
    }

    /**
     * Any non-null rule error, even an empty string, fails the check and is shown under the number
     * input, so the result is true only when getRuleError returns null.
     */
    @Override
    public boolean complyRulesInField() {
        String error = getRuleError(getPhone());
        if (error != null) {
            showError(error);
        }
        return error == null;
    }

    @Override
    public void showError(String error) {
        phoneNumber.showError(error);
    }

    @Override
    public void hideError() {
        phoneNumber.clearError();
    }

    @Override
    public String getApiKeyValue() {
        return null;
    }

    @Override
    public String getText() {
        return getPhone();
    }

    @Override
    public Field getField() {
        return field;
    }

    /**
     * StringUtils.capitalize upper-cases only the first character, so "phone number" becomes
     * "Phone number", and null stays null.
     */
    public void setPhoneNumberTitleText(String title) {
        phoneNumber.setTitle(org.apache.commons.lang3.StringUtils.capitalize(title));
    }

    public void setScrollView(ScrollView scrollView) {
        countryCode.enableScrollOnTouch(scrollView);
        phoneNumber.enableScrollOnTouch(scrollView);
    }

    /**
     * The value is stored even when null or non-positive, but only a positive one reaches the
     * input. intValue truncates, so 10.9 limits the input to 10 characters, while 0 or null keeps
     * whatever limit the input already had.
     */
    public void setMaxLength(Double maxLength) {
        this.maxLength = maxLength;

        if (this.maxLength != null && this.maxLength > 0) {
            phoneNumber.setEditTextMaxLength(this.maxLength.intValue());
        }
    }

    public void setValidator(FieldValidator validator) {
        this.validator = validator;
    }

    /**
     * Without a validator this returns true and leaves any shown error alone. With one, a pass
     * hides the error and returns true, and a ValidationException shows its message and returns
     * false.
     */
    public boolean hasRequiredRule() {
        if (validator != null) {
            try {
                validator.validate(getText());
                hideError();
            } catch (ValidationException e) {
                showError(e.getMessage());
                return false;
            }
        }
        return true;
    }

    public void setIOnFocusChangeListener(AuthenticationTextFieldView.FocusChangeListener listener) {
        phoneNumber.setIOnFocusChangeListener(listener);
    }

    public void focusPhoneField() {
        phoneNumber.setEndIcon();
    }

    public void moveCursorToEnd() {
        phoneNumber.setSelection(phoneNumber.getText());
    }
}
