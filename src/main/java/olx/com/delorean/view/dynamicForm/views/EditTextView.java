/*
 * Dynamic-form text field on top of PostingTextFieldView. It adds an optional FieldValidator, a
 * maximum length that comes from XML or from code, and focus callbacks. When the field loses focus
 * it calls validate() and then notifies listeners. hasRequiredRule runs the FieldValidator on the
 * trimmed text and shows or hides the error.
 */
package olx.com.delorean.view.dynamicForm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.util.FieldValidator.ValidationResult;
import olx.com.delorean.view.PostingTextFieldView;
import olx.com.delorean.view.dynamicForm.validation.FieldValidator;
import olx.com.delorean.view.dynamicForm.validation.ValidationException;

public class EditTextView extends PostingTextFieldView implements View.OnFocusChangeListener, IField {

    protected FieldValidator validator;
    @BindView(R.id.posting_text_view)
    protected EditText edtContent;
    @BindView(R.id.posting_text_input_layout)
    TextInputLayout textInputLayout;
    private EditTextListener listener;
    private PropertyChangeListener propertyChangeListener;
    private Double maxLength;
    private FocusChangeListener focusChangeListener2;

    public EditTextView(Context context) {
        super(context);
    }

    @Override
    protected void applyAttributes(AttributeSet attrs) {

        if (attrs != null) {
            // Reads maxLength from the XML attributes, or -1 when absent. Zero and negative values
            // leave the EditText without a limit.
            int maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
            if (maxLength > 0) {
                setEditTextMaxLength(maxLength);
            }
        }
        loadAttributes(attrs);
    }

    public void setIOnFocusChangeListener(FocusChangeListener listener) {
        focusChangeListener2 = listener;
    }

    public void setValidator(FieldValidator validator) {
        this.validator = validator;
    }

    /**
     * Applies only the integer part, so 10.7 limits the field to 10 characters. Null or
     * non-positive values are stored but leave the EditText unchanged.
     */
    public void setMaxLength(Double maxLength) {
        this.maxLength = maxLength;
        if (this.maxLength != null && this.maxLength > 0) {
            setEditTextMaxLength(this.maxLength.intValue());
        }
    }

    /**
     * On blur, propertyChangeListener hears about it only when validate() returned null.
     * focusChangeListener2 is called on every change in either direction, so it has to be set
     * before focus moves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            ValidationResult result = validate();
            if (propertyChangeListener != null && result == null) {
                propertyChangeListener.onFieldFocusChanged(this, hasFocus);
            }
        }
        focusChangeListener2.onFocusChanged(v, hasFocus);
    }

    /**
     * Only enabling touches textInputLayout; disabling leaves its state as it was.
     */
    public void setFieldEnabled(boolean enabled) {
        if (enabled) {
            edtContent.setEnabled(true);
            edtContent.setFocusable(true);
            textInputLayout.setEnabled(true);
            textInputLayout.setFocusable(true);
        } else {
            edtContent.setEnabled(false);
            edtContent.setFocusable(false);
        }
    }

    /**
     * Trimmed, so "  ab " is both validated and returned as "ab".
     */
    public String getValue() {

        return edtContent.getText().toString().trim();
    }

    /**
     * Runs every rule of the FieldValidator, not only required. Any failure shows its message and
     * returns false; with no validator the result is always true.
     */
    public boolean hasRequiredRule() {
        if (validator != null) {
            try {
                validator.validate(getValue());
                hideError();
            } catch (ValidationException exception) {
                showError(exception.getMessage());
                return false;
            }
        }

        return true;
    }

    public void setEditTextViewListener(EditTextListener listener) {
        this.listener = listener;
    }

    public void setCounterEnabled(boolean value) {
        textInputLayout.setCounterEnabled(value);
    }

    public interface EditTextListener {
        void onDetach();
    }

    public interface FocusChangeListener {
        void onFocusChanged(View view, boolean hasFocus);
    }

}
