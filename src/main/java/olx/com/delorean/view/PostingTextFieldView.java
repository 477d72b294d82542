/*
 * A labelled text input for the posting form, made of a TextInputLayout around an EditText, with
 * validation, a length limit and a hint line. Rules come from FieldValidator, keyed by identifier,
 * or from the bound Field's rules. setIdentifier triggers updateMaxLength, which installs the
 * length filter and the counter. The layout's error slot is shared by three states: error, helper
 * and the hint shown below the field. The hintShown flag decides whether hideError may clear that
 * slot. When the field loses focus it runs validate, and if the value passes it notifies the
 * property listener.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.util.FieldValidator;
import olx.com.delorean.util.TextFormatter;

public class PostingTextFieldView extends AbstractFieldView
        implements View.OnFocusChangeListener, IField {

    private PostingTextFieldView.PropertyChangeListener propertyChangeListener;

    /**
     * Key for FieldValidator lookups; while it is null, validate returns null and updateMaxLength
     * does nothing.
     */
    protected String identifier;

    @BindView(R.id.posting_text_input_layout) TextInputLayout textInputLayout;
    @BindView(R.id.posting_text_view) protected EditText edtContent;

    private OnTouchListener touchListener;

    private OnFocusChangeListener focusChangeListener;

    private String hintBelow;

    /**
     * True while the error slot holds hintBelow; it stops hideError from wiping the hint, and
     * showError and showHelper reset it when they take over the slot.
     */
    private boolean hintShown;

    /**
     * Limit read from the rules; it is null until updateMaxLength finds one, and the counter
     * watcher uses it to colour overflow.
     */
    private Double maxLength;

    public PostingTextFieldView(Context context) {
        super(context);
    }

    public PostingTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applyAttributes can be overridden, so a subclass's version runs here, inside this
        // constructor, before the subclass's own field initialisers.
        applyAttributes(attrs);
    }

    public PostingTextFieldView(Context context, Field mField) {
        super(context, mField);
    }

    public interface PropertyChangeListener {
        void onFieldFocusChanged(View view, boolean hasFocus);
    }

    @Override public void bind(String fieldId, Field field) {
        this.field = field;
        textInputLayout.setHint(getLabel(fieldId));
    }

    @Override public void initView() {
        // Inflation must come first so ButterKnife can find the two bound views; the watcher comes
        // from getContentWatcher, which PostingCurrencyFieldView overrides.
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        edtContent.setOnFocusChangeListener(this);
        edtContent.addTextChangedListener(getContentWatcher());
    }

    protected TextWatcher getContentWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Looks up the Material counter view inside the layout; if it is not found,
                // nothing is recoloured.
                TextView counterText = textInputLayout.findViewById(R.id.textinput_counter);

                if (maxLength != null && counterText != null) {
                    // Example: with maxLength 10, "hello world " trims to 11 characters, so the
                    // counter turns the warning colour.
                    if (s.toString().trim().length() > maxLength) {
                        counterText.setTextColor(getResources().getColor(R.color.warning));
                    } else {
                        counterText.setTextColor(getResources().getColor(R.color.textColorPrimaryDark));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    protected void applyAttributes(AttributeSet attributes) {
        if (attributes != null) {
            // Reads android:maxLength directly from the XML attributes; it is -1 when absent, and
            // only positive values install a limit.
            final int max_length =
                    attributes.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                            "maxLength", -1);

            if (max_length > 0) {
                setEditTextMaxLength(max_length);
            }
        }

        loadAttributes(attributes);
    }

    public void loadAttributes(AttributeSet attributes) {
        if (attributes != null) {
            TypedArray stypeArray =
                    getContext().obtainStyledAttributes(attributes, R.styleable.PostingTextFieldView);

            // Index 0 is the first attribute of the PostingTextFieldView styleable, read as the
            // hint shown below the field.
            hintBelow = stypeArray.getString(0);

            stypeArray.recycle();
        }

        // Runs even without attributes, so a hint set earlier still appears.
        showHintBelow();
    }


    public void updateMaxLength() {
        if (identifier == null) {
            return;
        }

        if (field == null) {
            // Without a Field, the limit comes from FieldValidator by identifier.
            maxLength = FieldValidator.getInstance().getMaxLength(identifier);
        } else {
            final List<Rule> rules =
                    field.getRules();

            // There is no break, so if several max_length rules exist the last one wins; if there
            // is none, maxLength keeps its previous value.
            for (int i = 0; i < rules.size(); i++) {
                if ("max_length".equals(rules.get(i).id)) {
                    // Example: a rule value of "50" becomes 50.0 and then leads to
                    // setEditTextMaxLength(50).
                    maxLength = Double.parseDouble(rules.get(i).value);
                }
            }
        }

        if (maxLength != null && maxLength > 0) {
            setEditTextMaxLength(maxLength.intValue());
        }
    }

    public void setEditTextMaxLength(int maxLength) {
        textInputLayout.setCounterEnabled(true);
        textInputLayout.setCounterMaxLength(maxLength);

        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        // setFilters replaces every existing filter, so this method and applyInputFilter undo each
        // other and whichever runs last is in force.
        edtContent.setFilters(fArray);
    }

    public void setTitleAndHint(String hint) {
        // commons-lang capitalises only the first letter, e.g. "price" becomes "Price".
        String title = org.apache.commons.lang3.StringUtils.capitalize(hint);
        setTitle(title);
    }

    public void setTitle(int title) {
        String capText = org.apache.commons.lang3.StringUtils.capitalize(getContext().getString(title));
        textInputLayout.setHint(capText);
    }

    public void setTitle(String title) {
        String capText = org.apache.commons.lang3.StringUtils.capitalize(title);
        textInputLayout.setHint(capText);
    }

    @Override public void showError(String error) {
        // Clearing hintShown lets the next hideError remove this error and bring the hint back.
        hintShown = false;
        setErrorState(true, R.style.PostingTextFieldViewError, error);
    }

    public void showHelper(String helper) {
        hintShown = false;
        // Helper text uses the same slot, but with the error state off and its own style.
        setErrorState(false, R.style.PostingTextFieldViewHelper, helper);
    }

    private void setErrorState(boolean error, int style, String message) {
        textInputLayout.setErrorEnabled(error);
        textInputLayout.setErrorTextAppearance(style);
        textInputLayout.setError(message);
    }

    @Override public void hideError() {
        // While the hint is on screen there is no error to hide, and clearing the slot would erase
        // the hint.
        if (hintShown) {
            return;
        }

        textInputLayout.setError("");
        textInputLayout.setErrorEnabled(false);
        // After an error is cleared, the hint below (if any) comes back.
        showHintBelow();
    }

    public void setHintBelowField(String hint) {
        hintBelow = hint;
        showHintBelow();
    }

    public void showHintBelow() {
        if (hintBelow != null) {
            // If the hint is already showing, this returns so repeated calls do not reset the
            // slot.
            if (hintShown) {
                return;
            }

            hintShown = true;

            // The hint is shown through the error slot in the hint style, which is why hintShown
            // has to guard hideError.
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setErrorTextAppearance(R.style.PostingTextFieldViewHint);
            textInputLayout.setError(hintBelow);
        }
    }

    public void setMultiLine(int numberLines) {
        edtContent.setSingleLine(false);
        edtContent.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        edtContent.setMaxLines(numberLines);
    }

    public void setupTouchListener() {
        // Not installed by default; only after this call does handleTouch run and the stored touch
        // listener receive events.
        edtContent.setOnTouchListener(this::handleTouch);
    }

    // Keeps the parent from intercepting touches until the finger is lifted
    private boolean handleTouch(View v, MotionEvent event) {
        // The stored listener's return value is ignored.
        if (touchListener != null) {
            touchListener.onTouch(v, event);
        }

        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false lets the EditText handle the event as usual, for example placing the
        // cursor.
        return false;
    }

    /**
     * Stores the listener instead of attaching it to this view; it receives events only through
     * handleTouch.
     */
    @Override public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Stored and called from onFocusChange, which receives edtContent's focus events; this view
     * does not register it itself.
     */
    @Override public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override public String getText() {
        return edtContent.getText().toString().trim();
    }

    public void setText(String description) {
        edtContent.setText(description);
    }

    public void setCapitalizedInputType() {
        edtContent.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
    }

    public void setMultiWordInputType() {
        edtContent.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT |
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    @Override public void onFocusChange(View view, boolean hasFocus) {
        // The superclass is told about this wrapper view, while the outside listener gets the
        // EditText whose focus changed.
        super.onFocusChange(this, hasFocus);

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, hasFocus);
        }

        // Any shown error is cleared on every focus change; a new one appears only if validation
        // fails when focus is lost.
        hideError();

        if (!hasFocus) {
            final FieldValidator.ValidationResult
                    validationResult = validate();
            // The property listener only hears about focus loss when the content passes
            // validation.
            if (propertyChangeListener != null && validationResult == null) {
                propertyChangeListener.onFieldFocusChanged(this, hasFocus);
            }
        }
    }

    public FieldValidator.ValidationResult validate() {
        if (identifier == null) return null;

        // The old error is cleared first, so a passing value leaves no error on screen.
        hideError();
        
        final FieldValidator.ValidationResult validationResult =
                FieldValidator.getInstance().findFailingRule(identifier, edtContent.getText()
                .toString().trim());
        if (validationResult != null) {
            showError(validationResult.getMessage());
        }

        return validationResult;
    }

    public void setEmailInputType() {
        edtContent.setInputType(
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
    }

    public void setNumberInputType() {
        edtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setDecimalInputType() {
        edtContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override public void setIdentifier(String identifier) {
        this.identifier = identifier;
        updateMaxLength();
    }

    public String getIdentifier() {
        return identifier;
    }

    public EditText getEditText() {
        return edtContent;
    }

    @Override public void setImeOptions(int action) {
        edtContent.setImeOptions(action);
    }

    @Override public boolean complyRulesInField() {
        // This checks the untrimmed text, unlike validate; on success, an earlier error stays
        // until it is hidden elsewhere.
        final String message = getRuleError(edtContent.getText().toString());
        if (message != null) {
            showError(message);
        }

        return message == null;
    }

    @Override public String getApiKeyValue() {
        final String textContent = edtContent.getText().toString().trim();
        if (!TextUtils.isEmpty(textContent) && field != null) {
            // Example: field id "title" with text " Bike " gives "title:Bike"; empty text or no
            // Field gives null.
            return field.getId() + ":" + edtContent.getText().toString().trim();
        } else {
            return null;
        }
    }

    @Override public Field getField() {
        return field;
    }

    public void setPropertyChangeListener(PostingTextFieldView.PropertyChangeListener
            propertyChangeListener) {
        this.propertyChangeListener = propertyChangeListener;
    }

    public void applyInputFilter() {
        // Replaces all filters, dropping any length filter set by setEditTextMaxLength.
        edtContent.setFilters(new InputFilter[]{TextFormatter.controlCharFilter});
    }

    protected int getLayoutResource() {
        return R.layout.view_delorean_posting_textview;
    }
}
