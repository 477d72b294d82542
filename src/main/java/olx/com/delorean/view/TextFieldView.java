/*
 * Single-line text input for a posting field that shows a title, an inline error and a character
 * counter. initView inflates the layout and wires both the focus listener and a TextWatcher.
 * setIdentifier then loads min and max lengths from FieldValidator, which enables the counter and
 * caps input. Losing focus validates through FieldValidator and hides the counter; gaining focus
 * clears the error and shows the counter. complyRulesInField and getApiKeyValue give callers,
 * through IField, the Field's own rule check and an "id:text" value.
 */
package olx.com.delorean.view;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.util.FieldValidator;

@Deprecated
public class TextFieldView extends AbstractFieldView implements View.OnFocusChangeListener, IField {

    @BindView(R.id.title) TextView txtTitle;
    @BindView(R.id.error_text) TextView txtError;
    @BindView(R.id.text_field_view_character_counter) TextView characterCounter;

    @BindView(R.id.content) protected EditText edtContent;
    protected String identifier;
    /**
     * Both stay null until setIdentifier loads them. The counter text is only updated when both
     * are non-null.
     */
    private Double maxLength;
    private Double minLength;

    @Override
    public void initView() {
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        edtContent.setOnFocusChangeListener(this);
        edtContent.addTextChangedListener(getContentWatcher());
    }

    /**
     * Subclasses can replace this watcher. This one clears any shown error on every edit.
     */
    protected TextWatcher getContentWatcher() {

        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideError();
                if (maxLength != null && minLength != null) {
                    // Length is counted after trimming, so "ab  " counts as 2. With min 10 and max
                    // 50, 3 characters give the min message with "3" and "10" in the warning
                    // color, and 12 characters give the max message with "12" and "50". intValue
                    // makes the limits print as "10" rather than "10.0".
                    int contentLength = s.toString().trim().length();
                    String length = String.valueOf(contentLength);
                    String info;
                    int colorId;
                    if (minLength != null && contentLength < minLength) {
                        info = getContext().getString(R.string.min, length, String.valueOf(minLength.intValue()));
                        colorId = R.color.warning;
                    } else {
                        info = getContext().getString(R.string.max, length, String.valueOf(maxLength.intValue()));
                        colorId = R.color.textColorDisabled;
                    }
                    characterCounter.setText(info);
                    characterCounter.setTextColor(ContextCompat.getColor(getContext(), colorId));
                }

            }

            @Override public void afterTextChanged(Editable s) {}
        };
    }

    /**
     * Only a positive max installs an input filter. A filter from an earlier identifier stays in
     * place when the new one has no positive max.
     */
    private void loadMaxLength() {
        if (identifier != null) {
            maxLength = FieldValidator.getInstance().getMaxLength(identifier);
            if (maxLength != null && maxLength > 0) {
                setEditTextMaxLength(maxLength.intValue());
            }
        }
    }

    private void loadMinLength() {
        if (identifier != null) {
            minLength = FieldValidator.getInstance().getMinLength(identifier);
        }
    }

    /**
     * setFilters replaces the whole filter array, so any filters already on the EditText are
     * dropped.
     */
    public void setEditTextMaxLength(int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        edtContent.setFilters(FilterArray);
    }

    /**
     * field is assigned before getLabel runs because getLabel reads its rules. The same label goes
     * to both the title hint and the input hint.
     */
    @Override
    public void bind(String labelName, Field field) {
        this.field = field;
        txtTitle.setHint(getLabel(labelName));
        edtContent.setHint(getLabel(labelName));
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setTextHint(int messageRes) {
        edtContent.setHint(messageRes);
    }

    public void setTextHint(String messageRes) {
        edtContent.setHint(messageRes);
    }


    @Override
    public void showError(String errorMessage) {
        txtError.setText(errorMessage);
        showErrorStyle();
    }

    /**
     * Hides the counter so the error takes its place, and tints the input background with the
     * warning color. hideError removes that tint by clearing the color filter.
     */
    private void showErrorStyle() {

        txtError.setVisibility(VISIBLE);
        characterCounter.setVisibility(GONE);
        edtContent.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.warning), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void hideError() {
        txtError.setVisibility(GONE);
        edtContent.getBackground().setColorFilter(null);
    }

    @Override
    public String getText() {
        return edtContent.getText().toString().trim();
    }

    public void setText(String text) {
        edtContent.setText(text);
    }

    @Override
    public Field getField() {
        return field;
    }

    /**
     * Overrides the base method without calling it, so this view posts no FocusChangeEvent on the
     * event bus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            validate();
            hideCounter();
        } else {
            hideError();
            showCounter();
        }
    }

    private void showCounter() {
        characterCounter.setVisibility(VISIBLE);
    }

    private void hideCounter() {
        characterCounter.setVisibility(GONE);
    }

    /**
     * A non-null result means a rule failed and its message is now shown. Null is returned both
     * when no rule fails and when no identifier has been set.
     */
    public FieldValidator.ValidationResult validate() {

        if (identifier != null) {

            FieldValidator fieldValidator = FieldValidator.getInstance();
            FieldValidator.ValidationResult result = fieldValidator.findFailingRule(identifier, edtContent.getText().toString().trim());
            if (result != null) {
                showError(result.getMessage());
            }
            return result;
        }
        return null;
    }


    @Override
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
        loadMaxLength();
        loadMinLength();
    }

    public String getIdentifier() {

        return identifier;

    }

    public EditText getEditText() {
        return edtContent;
    }

    public void setTitleAndErrorVisibility(int visibility) {
        txtTitle.setVisibility(visibility);
        txtError.setVisibility(visibility);
    }

    @Override
    public void setImeOptions(int imeOptions) {
        edtContent.setImeOptions(imeOptions);
    }

    /**
     * Passes the untrimmed text, since getRuleError trims it itself. Returns true when no rule
     * fails; otherwise it shows the failing rule's message and returns false.
     */
    @Override
    public boolean complyRulesInField() {
        String content = edtContent.getText().toString();
        String ruleError = getRuleError(content);
        if (ruleError != null) {
            showError(ruleError);
        }
        return ruleError == null;
    }

    /**
     * For a field with id "7" and text " red " this returns "7:red". Blank text or a null field
     * gives null.
     */
    @Override
    public String getApiKeyValue() {
        String text = edtContent.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && field != null) {
            return field.getId() + ":" + text;
        } else {
            return null;
        }
    }

    /**
     * Subclasses can supply another layout, but it must contain all four views bound in initView.
     */
    protected int getLayoutResource() {
        return R.layout.view_delorean_textview;
    }

    protected TextFieldView() {
        super(null);
    }
}
