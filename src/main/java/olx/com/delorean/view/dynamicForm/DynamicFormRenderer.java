/*
 * Builds a form inside a LinearLayout from a list of field entities, then validates, collects and
 * reports what the user entered. initialize stores the context, container, entities and listener,
 * and must run first. renderFields then clears the container and creates one view per entity. It
 * puts each edit text, phone and checkbox view into fieldViews under its post key, and remembers
 * confirmation fields, the last phone field and the last button. A button click checks the
 * registered inputs and hands collectFormData's map to the listener. showErrors later maps server
 * errors back onto the same views by post key.
 */
package olx.com.delorean.view.dynamicForm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.letgo.ar.R;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormFieldsEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseErrorEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseFieldErrorsEntity;
import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.dynamicForm.validation.FieldValidator;
import olx.com.delorean.view.dynamicForm.views.EditTextView;

/**
 * The renderer passes itself as the focus and text listener of each edit text and phone field it
 * builds, so the callbacks near the end receive events from all of them.
 */
public class DynamicFormRenderer implements AuthenticationTextFieldView.TextChangeListener, AuthenticationTextFieldView.FocusChangeListener, EditTextView.EditTextListener, EditTextView.FocusChangeListener {

    private Context context;
    private LinearLayout container;
    private List<DynamicFormFieldsEntity> entities;
    private FormListener listener;
    /**
     * Maps each post key to its input view. An entity whose post key is already present replaces
     * the earlier entry here, while both views stay in the container, so only the later view is
     * validated and collected.
     */
    private HashMap<String, View> fieldViews;
    /**
     * When true, the button validates and then submits. When false, a click, or any field gaining
     * focus, only calls onFormInvalid.
     */
    private boolean validateOnSubmit;
    /**
     * Maps a post key to the view and its value as rendered, for fields whose validation asks for
     * user confirmation; hasPendingConfirmations compares that value with the current one. It is
     * created only in clearFields, so renderFields must run before any field is built.
     */
    private Map<String, AbstractMap.SimpleEntry<View, String>> confirmationFields;
    /**
     * Holds the last phone field built and its phone value at render time, for isPhoneChanged;
     * clearFields does not reset it.
     */
    private AbstractMap.SimpleEntry<View, String> lastPhoneEntry;
    /**
     * Holds the last button built; setButtonEnabled toggles its view.
     */
    private AbstractMap.SimpleEntry<View, String> submitButtonEntry;

    /**
     * Only stores the arguments and a fresh fieldViews map; nothing is drawn until renderFields.
     */
    public void initialize(Context context, LinearLayout container, List<DynamicFormFieldsEntity> entities, FormListener listener, boolean validate) {
        this.context = context;
        this.container = container;
        this.entities = entities;
        this.listener = listener;
        this.validateOnSubmit = validate;

        fieldViews = new HashMap<>();
    }


    /**
     * Re-renders from scratch on each call, because the container and maps are cleared first, so
     * calling it twice does not duplicate views. A null or empty list leaves an empty form.
     */
    public void renderFields() {

        if (entities == null || entities.isEmpty()) {
            clearFields();
            return;
        }

        // Clearing also creates confirmationFields, which createEditText and createPhoneField
        // write into.
        clearFields();

        for (DynamicFormFieldsEntity entity : entities) {

            // valueOf throws IllegalArgumentException for an unknown type and NullPointerException
            // for a null type, which aborts the rest of the render. toUpperCase uses Locale.ROOT, so
            // the device's language does not change the type name.
            switch (Constants.DynamicFormFieldTypes.valueOf(entity.getType().toUpperCase(java.util.Locale.ROOT))) {
                case LABEL:
                    addView(createLabel(entity));
                    break;
                case EDITTEXT:
                    addView(createEditText(entity));
                    break;
                case PHONE:
                    addView(createPhoneField(entity));
                    break;
                case CHECKBOX:
                    addView(createCheckBox(entity));
                    break;
                case BUTTON:
                    addView(createButton(entity));
                    break;
            }
        }
    }

    /**
     * New maps replace the old ones, so views from an earlier render are no longer validated or
     * collected. With a null container the maps are still reset.
     */
    private void clearFields() {
        fieldViews = new HashMap<>();
        confirmationFields = new HashMap<>();

        if (container == null)
            return;

        container.removeAllViews();
    }

    /**
     * Appends views in list order, so the form shows fields in entity order; container must be
     * non-null here.
     */
    private void addView(View view) {
        container.addView(view);
    }

    private TextView createLabel(DynamicFormFieldsEntity entity) {
        TextView label = new TextView(context);

        // Each style property is optional. An empty property leaves the TextView default, except
        // font color, which falls back to neutral_main.
        if (entity.getStyle() != null) {
            if (entity.getStyle().isUnderlineText()) {
                SpannableString underlineLabel = new SpannableString(entity.getLabel());
                underlineLabel.setSpan(new UnderlineSpan(), 0, underlineLabel.length(), 0);
                label.setText(underlineLabel);
            } else {
                label.setText(entity.getLabel());
            }

            // setTextSize(float) reads the number as scaled pixels, while the fallback dimension
            // is already in pixels, hence COMPLEX_UNIT_PX. A zero or negative size uses the
            // fallback.
            if (entity.getStyle().getFontSize() != null && entity.getStyle().getFontSize() > 0) {
                label.setTextSize(entity.getStyle().getFontSize());
            } else {
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.normal_text_font_size));
            }

            // Matching is case sensitive, and any other value, such as "light", sets the normal
            // typeface.
            if (!TextUtils.isEmpty(entity.getStyle().getFontStyle())) {
                if (entity.getStyle().getFontStyle().equals("bold")) {
                    label.setTypeface(null, Typeface.BOLD);
                } else if (entity.getStyle().getFontStyle().equals("boldItalic")) {
                    label.setTypeface(null, Typeface.BOLD_ITALIC);
                } else if (entity.getStyle().getFontStyle().equals("italic")) {
                    label.setTypeface(null, Typeface.ITALIC);
                } else {
                    label.setTypeface(null, Typeface.NORMAL);
                }
            }

            // "center" centers both ways and "right" aligns right; any other value keeps the
            // default gravity.
            if (!TextUtils.isEmpty(entity.getStyle().getTextAlignment())) {
                if (entity.getStyle().getTextAlignment().equals("center"))
                    label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                else if (entity.getStyle().getTextAlignment().equals("right"))
                    label.setGravity(Gravity.RIGHT);
            }

            // Only strings containing '#' reach Color.parseColor, which throws
            // IllegalArgumentException for forms it cannot read, such as "#12".
            if (!TextUtils.isEmpty(entity.getStyle().getFontColor()) && entity.getStyle().getFontColor().contains("#"))
                label.setTextColor(Color.parseColor(entity.getStyle().getFontColor()));
            else
                label.setTextColor(ContextCompat.getColor(context, R.color.neutral_main));

            // Applies the same '#' check to the background; when the check fails, no background
            // color is set.
            if (!TextUtils.isEmpty(entity.getStyle().getBackgroundColor()) && entity.getStyle().getBackgroundColor().contains("#"))
                label.setBackgroundColor(Color.parseColor(entity.getStyle().getBackgroundColor()));

        } else {
            label.setText(entity.getLabel());
        }

        // Turns web addresses, email addresses and phone numbers in the label into clickable
        // links. It runs after setText because it works on the text already set.
        Linkify.addLinks(label, Linkify.ALL);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.module_mid),
                context.getResources().getDimensionPixelSize(R.dimen.module_small),
                context.getResources().getDimensionPixelSize(R.dimen.module_mid),
                context.getResources().getDimensionPixelSize(R.dimen.module_small));

        label.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.module_base),
                0, context.getResources().getDimensionPixelSize(R.dimen.module_base));

        label.setLayoutParams(lp);

        // Labels are tagged but never put in fieldViews, so they are never validated or collected.
        label.setTag(entity.getPostKey());

        return label;
    }

    /**
     * Builds a phone field whose country code is fixed to the repository's calling code and cannot
     * be edited. The preset entity value must be a String or null.
     */
    private PhoneNumberFieldView createPhoneField(DynamicFormFieldsEntity entity) {

        PhoneNumberFieldView phoneNumberFieldView = new PhoneNumberFieldView(context);
        phoneNumberFieldView.setCountryCodeEnabled(false);
        phoneNumberFieldView.setCountryCode(DeloreanApplication.getInstance().getAppComponent().getCountryRepository().getCountry().getCallingCode());
        phoneNumberFieldView.setAuthenticationFieldListener(this);
        phoneNumberFieldView.setPhone((String) entity.getValue());
        phoneNumberFieldView.setIOnFocusChangeListener(this);
        phoneNumberFieldView.setPhoneNumberTitleText(entity.getLabel());
        phoneNumberFieldView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Strips the country code when the preset value already starts with it, so collectFormData
        // does not add it a second time.
        if (phoneNumberFieldView.getText().startsWith(DeloreanApplication.getInstance().getAppComponent().getCountryRepository().getCountry().getCallingCode())) {
            // With calling code "54" and preset "541112345678", the field becomes "1112345678",
            // and collectFormData later sends "54" + "1112345678". The length to cut comes from
            // getCountryCode, which was set above to the same calling code.
            phoneNumberFieldView.setPhone(phoneNumberFieldView.getText().substring(phoneNumberFieldView.getCountryCode().length()));
        }

        // Without a validation object the field gets no validator and no confirmation tracking.
        if (entity.getValidation() != null) {

            FieldValidator.ValidatorBuilder validatorBuilder = new FieldValidator.ValidatorBuilder();

            if (entity.getValidation().isMandatory()) {
                validatorBuilder.withRequired(context.getResources().getString(R.string.field_validations_mandatory_field_error_message));
            }

            if (entity.getValidation().getMinLength() != null) {
                validatorBuilder.withMinLength(entity.getValidation().getMinLength(),
                        context.getResources().getString(R.string.dynamic_form_min_length_validation_error_message, String.valueOf(entity.getValidation().getMinLength())));
            }

            if (entity.getValidation().getMaxLength() != null) {
                phoneNumberFieldView.setMaxLength(entity.getValidation().getMaxLength());
                validatorBuilder.withMaxLength(entity.getValidation().getMaxLength().intValue(),
                        context.getResources().getString(R.string.dynamic_form_max_length_validation_error_message, String.valueOf(entity.getValidation().getMaxLength())));
            }

            // Max length and exact length both set the input cap, and exact length runs second, so
            // it wins. For example, maxLength 12 with length 10 caps typing at 10, while the
            // validator still holds both rules.
            if (entity.getValidation().getLength() != null) {
                phoneNumberFieldView.setMaxLength(entity.getValidation().getLength());
                validatorBuilder.withExactLength(entity.getValidation().getLength().intValue(),
                        context.getResources().getString(R.string.dynamic_form_length_validation_error_message, String.valueOf(entity.getValidation().getLength())));
            }

            phoneNumberFieldView.setValidator(validatorBuilder.build());

            if (entity.getValidation().isUserConfirmationRequired()) {
                // Records the value present after the preset and strip steps; any later edit is
                // what hasPendingConfirmations detects.
                confirmationFields.put(entity.getPostKey(), new AbstractMap.SimpleEntry<>(phoneNumberFieldView, phoneNumberFieldView.getPhone()));
            }
        }


        // Each phone field overwrites this, so with two phone fields isPhoneChanged only watches
        // the second.
        lastPhoneEntry = new AbstractMap.SimpleEntry<>(phoneNumberFieldView, phoneNumberFieldView.getPhone());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.module_mid),
                context.getResources().getDimensionPixelSize(R.dimen.module_base),
                context.getResources().getDimensionPixelSize(R.dimen.module_mid),
                context.getResources().getDimensionPixelSize(R.dimen.module_base));

        phoneNumberFieldView.setLayoutParams(lp);

        phoneNumberFieldView.setTag(entity.getPostKey());

        // Registered so submit validation, collectFormData and showErrors can reach it by post
        // key.
        fieldViews.put(entity.getPostKey(), phoneNumberFieldView);

        return phoneNumberFieldView;
    }

    /**
     * Builds a text field preset with the entity value, which must be a String or null, with a
     * character counter and a done action on the keyboard.
     */
    private EditTextView createEditText(DynamicFormFieldsEntity entity) {
        EditTextView editTextView = new EditTextView(context);

        editTextView.setTitle(entity.getLabel());
        editTextView.setText((String) entity.getValue());
        editTextView.setFocusable(true);
        editTextView.setFocusableInTouchMode(true);
        editTextView.setIOnFocusChangeListener(this);
        editTextView.setEditTextViewListener(this);
        editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextView.setCounterEnabled(true);

        if (entity.getValidation() != null) {

            FieldValidator.ValidatorBuilder validatorBuilder = new FieldValidator.ValidatorBuilder();

            // A non-editable field is disabled and drawn at half opacity.
            if (entity.getValidation().isEditable()) {
                editTextView.setFieldEnabled(true);
            } else {
                editTextView.setFieldEnabled(false);
                editTextView.setAlpha(0.5f);
            }


            // Numeric only changes the input type and adds no rule. If both numeric and email are
            // set, the email input type is applied second.
            if (entity.getValidation().isNumeric()) {
                editTextView.setNumberInputType();
            }

            if (entity.getValidation().isEmail()) {
                editTextView.setEmailInputType();
                validatorBuilder.withEmail(context.getResources().getString(R.string.dynamic_form_email_validation_error_message));
            }

            if (entity.getValidation().isMandatory()) {
                validatorBuilder.withRequired(context.getResources().getString(R.string.field_validations_mandatory_field_error_message));
            }

            if (entity.getValidation().getMinLength() != null) {
                validatorBuilder.withMinLength(entity.getValidation().getMinLength(),
                        context.getResources().getString(R.string.dynamic_form_min_length_validation_error_message, String.valueOf(entity.getValidation().getMinLength())));
            }

            if (entity.getValidation().getMaxLength() != null) {
                editTextView.setMaxLength(entity.getValidation().getMaxLength());
                validatorBuilder.withMaxLength(entity.getValidation().getMaxLength().intValue(),
                        context.getResources().getString(R.string.dynamic_form_max_length_validation_error_message, String.valueOf(entity.getValidation().getMaxLength())));
            }

            if (entity.getValidation().getLength() != null) {
                // As in the phone field, an exact length set after a max length overrides the cap.
                editTextView.setMaxLength(entity.getValidation().getLength());
                validatorBuilder.withExactLength(entity.getValidation().getLength().intValue(),
                        context.getResources().getString(R.string.dynamic_form_length_validation_error_message, String.valueOf(entity.getValidation().getLength())));
            }

            editTextView.setValidator(validatorBuilder.build());

            if (entity.getValidation().isUserConfirmationRequired()) {
                // The value is recorded after setText, so it equals the preset.
                confirmationFields.put(entity.getPostKey(), new AbstractMap.SimpleEntry<>(editTextView, editTextView.getText()));
            }


        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.module_mid),
                context.getResources().getDimensionPixelSize(R.dimen.module_base),
                context.getResources().getDimensionPixelSize(R.dimen.module_mid),
                context.getResources().getDimensionPixelSize(R.dimen.module_base));

        editTextView.setLayoutParams(lp);

        editTextView.setTag(entity.getPostKey());

        fieldViews.put(entity.getPostKey(), editTextView);

        return editTextView;
    }

    private AppCompatCheckBox createCheckBox(DynamicFormFieldsEntity entity) {

        final AppCompatCheckBox checkBox = new AppCompatCheckBox(new ContextThemeWrapper(context, R.style.SelectorControl));

        checkBox.setText(entity.getLabel());
        checkBox.setGravity(Gravity.TOP);

        Linkify.addLinks(checkBox, Linkify.ALL);

        // instanceof already excludes null, and a non-Boolean value such as "1" leaves the box
        // unchecked. The check state is set before the listener below is attached, so a preset
        // value never triggers onCheckChanged.
        if (entity.getValue() != null && entity.getValue() instanceof Boolean) {
            checkBox.setChecked((boolean) entity.getValue());
        }

        // Converts 10 dp to pixels, rounded to nearest. Density 1.5 gives 15 + 0.5 = 15.5,
        // truncated to 15; density 2.75 gives 27.5 + 0.5 = 28. The offset is added to the existing
        // left padding, and the top padding is replaced.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float ten_dp = 10 * dm.density;
        int marginOffset = (int) (ten_dp + 0.5f);
        checkBox.setPadding(checkBox.getPaddingLeft() + marginOffset, context.getResources().getDimensionPixelSize(R.dimen.module_5), checkBox.getPaddingRight(), checkBox.getPaddingBottom());
        checkBox.setTextColor(ContextCompat.getColor(context, R.color.neutral_main));

        // The lambda captures the entity so each toggle can read its validation.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(checkBox, entity, buttonView, isChecked));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.module_mid),
                context.getResources().getDimensionPixelSize(R.dimen.module_tiny),
                context.getResources().getDimensionPixelSize(R.dimen.module_mid),
                context.getResources().getDimensionPixelSize(R.dimen.module_tiny));

        checkBox.setLayoutParams(lp);


        checkBox.setTag(entity.getPostKey());

        fieldViews.put(entity.getPostKey(), checkBox);

        return checkBox;

    }

    /**
     * Checking clears the error and the focus. Unchecking a mandatory box sets an error text,
     * which onSubmitClicked reads to block submission; boxes that are not mandatory never get one.
     */
    private void onCheckChanged(AppCompatCheckBox checkBox, DynamicFormFieldsEntity entity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkBox.setError(null);
            checkBox.clearFocus();
        } else {
            if (entity.getValidation() != null && entity.getValidation().isMandatory()) {
                checkBox.setError(context.getString(R.string.dynamic_form_checkbox_error_message));
            }
        }
    }

    private Button createButton(DynamicFormFieldsEntity entity) {


        final AppCompatButton button = new AppCompatButton(new ContextThemeWrapper(context, R.style.CustomButton_Filled), null, R.style.CustomButton_Filled);
        button.setWidth(context.getResources().getDimensionPixelSize(R.dimen.btn_profile_width));
        button.setHeight(context.getResources().getDimensionPixelSize(R.dimen.btn_profile_height));

        // button_selector replaces the background only when it resolves; otherwise the styled
        // background stays.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.button_selector);

        if (drawable != null) {
            button.setBackground(drawable);
        }

        // Unlike labels, a zero or negative size is passed on as is.
        if (entity.getStyle() != null && entity.getStyle().getFontSize() != null) {
            button.setTextSize(entity.getStyle().getFontSize());
        }

        // toUpperCase() uses the device's default locale, so the capitals can differ by language.
        button.setText(entity.getLabel().toUpperCase());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.module_medium),
                context.getResources().getDimensionPixelSize(R.dimen.module_medium),
                context.getResources().getDimensionPixelSize(R.dimen.module_medium),
                context.getResources().getDimensionPixelSize(R.dimen.module_medium));

        button.setLayoutParams(lp);

        button.setOnClickListener(view -> onSubmitClicked(button, view));

        // Only the last button built is kept, paired with its entity value.
        submitButtonEntry = new AbstractMap.SimpleEntry<>(button, (String) entity.getValue());

        button.setTag(entity.getPostKey());

        return button;
    }

    /**
     * Disables the button while every registered field is checked, which blocks repeated clicks.
     * Edit text and phone views fail when hasRequiredRule returns false, and checkboxes fail when
     * they carry non-empty error text. Each failing field requests focus, and HashMap order is
     * unspecified, so which one keeps focus is not fixed. A failure re-enables the button; after
     * success it stays disabled until setButtonEnabled or showErrors.
     */
    private void onSubmitClicked(AppCompatButton button, View view) {
        if (validateOnSubmit) {

            button.setEnabled(false);

            boolean isFormValid = true;

            for (String key : fieldViews.keySet()) {

                if (fieldViews.get(key) instanceof EditTextView) {
                    if (!((EditTextView) fieldViews.get(key)).hasRequiredRule()) {
                        fieldViews.get(key).requestFocus();
                        isFormValid = false;
                    }

                } else if (fieldViews.get(key) instanceof PhoneNumberFieldView) {

                    if (!((PhoneNumberFieldView) fieldViews.get(key)).hasRequiredRule()) {
                        fieldViews.get(key).requestFocus();
                        isFormValid = false;
                    }

                } else if (fieldViews.get(key) instanceof CheckBox) {
                    if (((CheckBox) fieldViews.get(key)).getError() != null && !TextUtils.isEmpty(((CheckBox) fieldViews.get(key)).getError().toString())) {
                        fieldViews.get(key).requestFocus();
                        isFormValid = false;
                    }
                }
            }


            if (!isFormValid) {
                button.setEnabled(true);
                return;
            }

            listener.onFormSubmitted(collectFormData());

        } else {
            // When not validating, a click only reports onFormInvalid and collects nothing.
            listener.onFormInvalid();
        }
    }

    /**
     * Returns true when no phone field was built or its recorded value was empty. Otherwise it
     * compares the value read with getPhone at render time against the field's current getText.
     */
    public boolean isPhoneChanged() {

        if (lastPhoneEntry != null) {

            if (TextUtils.isEmpty(lastPhoneEntry.getValue())) {

                return true;

            } else {

                return !lastPhoneEntry.getValue().equals(((PhoneNumberFieldView) lastPhoneEntry.getKey()).getText());

            }

        }

        return true;
    }

    public boolean hasPendingConfirmations() {

        boolean hasConfirmation = false;

        if (confirmationFields != null) {

            for (String key : confirmationFields.keySet()) {

                AbstractMap.SimpleEntry<View, String> entry = confirmationFields.get(key);

                if (entry.getKey() instanceof EditTextView) {

                    if (!TextUtils.isEmpty(entry.getValue()) && entry.getValue().equals(((EditTextView) entry.getKey()).getText())) {
                        hasConfirmation = false;
                    } else if (TextUtils.isEmpty(((EditTextView) entry.getKey()).getText())) {
                        // An empty field needs no confirmation
                        hasConfirmation = false;
                    } else {
                        hasConfirmation = true;
                    }

                } else if (entry.getKey() instanceof PhoneNumberFieldView) {

                    if (!TextUtils.isEmpty(entry.getValue()) && entry.getValue().equals(((PhoneNumberFieldView) entry.getKey()).getPhone())) {
                        hasConfirmation = false;
                    } else {
                        hasConfirmation = true;
                    }

                }

                if (hasConfirmation)
                    break;
            }

        }

        return hasConfirmation;
    }

    /**
     * Returns a map from post key to string, never null. It is empty when nothing is registered.
     * Edit text values are added only when non-empty. Phone values are the country code plus the
     * text, for example "54" + "1112345678" = "541112345678". A checkbox appears as "1" only when
     * checked; unchecked boxes are left out.
     */
    public HashMap<String, String> collectFormData() {

        HashMap<String, String> formData = new HashMap<>();

        if (fieldViews != null && fieldViews.size() > 0) {

            for (String key : fieldViews.keySet()) {

                if (fieldViews.get(key) instanceof EditTextView) {

                    if (!((EditTextView) fieldViews.get(key)).getText().isEmpty()) {
                        formData.put(key, ((EditTextView) fieldViews.get(key)).getText());
                    }

                } else if (fieldViews.get(key) instanceof PhoneNumberFieldView) {
                    PhoneNumberFieldView phoneNumberFieldView = (PhoneNumberFieldView) fieldViews.get(key);

                    if (!phoneNumberFieldView.getText().isEmpty()) {
                        formData.put(key, phoneNumberFieldView.getCountryCode() + phoneNumberFieldView.getText());
                    }

                } else if (fieldViews.get(key) instanceof CheckBox) {
                    if (((CheckBox) fieldViews.get(key)).isChecked()) {
                        formData.put(key, ((CheckBox) fieldViews.get(key)).isChecked() ? "1" : "0");
                    }

                }
            }
        }

        return formData;
    }

    /**
     * Does nothing until a button has been rendered.
     */
    public void setButtonEnabled(boolean enabled) {
        if (submitButtonEntry != null)
            submitButtonEntry.getKey().setEnabled(enabled);
    }

    /**
     * Re-enables the button first, so the user can retry after the server rejects the form. Field
     * errors are matched to views by post key, and unknown keys are ignored. Checkboxes only
     * receive focus, with no message. Each matched field requests focus in list order, so the last
     * one keeps it.
     */
    public void showErrors(DynamicFormPostDataResponseErrorEntity entity) {

        setButtonEnabled(true);

        if (entity != null) {

            if (!TextUtils.isEmpty(entity.getGlobalError())) {
                Toast.makeText(context, entity.getGlobalError(), Toast.LENGTH_LONG).show();
            }

            for (DynamicFormPostDataResponseFieldErrorsEntity fieldError : entity.getFieldErrors()) {

                if (fieldViews.containsKey(fieldError.getField())) {
                    if (fieldViews.get(fieldError.getField()) instanceof EditTextView) {
                        ((EditTextView) fieldViews.get(fieldError.getField())).showError(fieldError.getMessage());
                    } else if (fieldViews.get(fieldError.getField()) instanceof PhoneNumberFieldView) {
                        ((PhoneNumberFieldView) fieldViews.get(fieldError.getField())).showError(fieldError.getMessage());
                    }
                    fieldViews.get(fieldError.getField()).requestFocus();
                }
            }
        }
    }

    /**
     * Behaves the same as notifyFocusChange below: gaining focus in non-validating mode reports
     * onFormInvalid.
     */
    @Override
    public void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!validateOnSubmit)
                listener.onFormInvalid();
        }
    }

    @Override
    public void notifyFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!validateOnSubmit)
                listener.onFormInvalid();
        }
    }

    /**
     * lastPhoneEntry and submitButtonEntry keep their last values after this.
     */
    public void reset() {
        clearFields();
    }

    @Override
    public void onDetach() {
        //NO-OP
    }

    @Override
    public void onTextChange() {
        //NO-OP
    }

    /**
     * Lets the hosting screen react to the form: onFormSubmitted receives collectFormData's map
     * after validation passes, and onFormInvalid is sent when not validating, on a click or on
     * focus.
     */
    public interface FormListener {
        void onFormInvalid();

        void onFormSubmitted(HashMap<String, String> formData);
    }

}
