/*
 * One labeled input of the billing form, configured from a BillingFormField as either a free-text
 * box or a pick-from-list box. A selection field opens a dialog of option labels, puts the chosen
 * option's value in the text box and tells the optional FieldSubscriber which field changed. A
 * plain field only clears its error once text is typed. The owner reads back the trimmed text and
 * the field id, and it drives the hint, the mandatory star and the error display.
 */
package olx.com.delorean.view.billing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.domain.monetization.billing.entity.BillingFormField;
import olx.com.delorean.util.DrawableUtils;

public class BillingInformationFieldView extends LinearLayout {

    /**
     * Notified of a new pick in a selection field; plain text edits never call it.
     */
    public interface FieldSubscriber {

        void onFieldChanged(String fieldId, String value);
    }

    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.content)
    protected EditText edtContent;
    /**
     * Last option value picked in the dialog; it starts null, so the first pick always counts as a
     * change.
     */
    private String selectedValue;
    private String fieldId;
    private FieldSubscriber subscriber;


    public BillingInformationFieldView(Context context) {
        this(context, null);
    }

    public BillingInformationFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Inflating with this as root adds the layout's children to this view, and binding afterwards
     * fills textInputLayout and edtContent; both steps must finish before any setter is used.
     */
    protected void initView(AttributeSet attrs) {
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The email input type is applied after the selection or plain setup, and only when the rule
     * is exactly the string emailFormat.
     */
    public void setBillingFormField(final BillingFormField field){
        setTitle(field.getPlaceHolder());
        fieldId = field.getId();

        if(field.isSelectionField()){
            setupSelection(field);
        } else {
            setupPlainInput();
        }
        if("emailFormat".equals(field.getRule())){
            setEmailInputType();
        }
    }


    // Selection fields are not typed into; a tap opens a dialog listing the option labels
    private void setupSelection(final BillingFormField field) {
        // Labels are collected in option order, so the dialog's row index maps back to the same
        // entry in options.
        final List<BillingFormField.Option> options = field.getValues();
        final String[] labels = new String[options.size()];
        int index = 0;
        for(BillingFormField.Option option : options){
            labels[index] = option.getLabel();
            index++;
        }

        DrawableUtils.setCompoundDrawables(edtContent,R.color.textColorPrimaryDark,0,0,
                R.drawable.ic_arrow_drop_down,0);

        // The box is not focusable, so a tap opens the dialog instead of the keyboard.
        edtContent.setFocusable(false);
        edtContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(field.getPlaceHolder())
                        .setItems(labels, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row; for example, a tap on the second label
                                // gives which 1 and reads options.get(1).
                                final String value = options.get(which).getValue();
                                // Choosing the already selected value again leaves the text, the
                                // error and the subscriber untouched.
                                if(value.equals(selectedValue)){
                                    return;
                                }

                                selectedValue = value;

                                // The option's value, not its label, is written into the box, so
                                // getText returns the value.
                                edtContent.setText(value);
                                clearError();
                                if(subscriber != null){
                                    subscriber.onFieldChanged(fieldId,value);
                                }
                            }
                        });
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    private void setupPlainInput() {
        edtContent.setCompoundDrawables(null, null, null, null);

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The error clears only once the box holds text; emptying the box again leaves any
                // error shown.
                if(editable.length() > 0){
                    clearError();
                }
            }
        });
    }

    private void setTitle(final String title) {
        textInputLayout.setHint(title);
    }

    /**
     * Rebuilds the hint from the placeholder each time, so a field that stops being mandatory
     * loses its star; for example, Email becomes "Email *" when mandatory and stays "Email"
     * otherwise.
     */
    public void setMandatory(final BillingFormField field) {
        final String currentHint = field.getPlaceHolder();
        final String modifiedHint = (field.isMandatory()) ? currentHint.concat(" *") : currentHint;
        setTitle(modifiedHint);
    }

    public void showError(final String error) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(error);
    }

    /**
     * Removes the message and turns error display off, undoing showError.
     */
    public void clearError() {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    public String getText() {
        // Surrounding whitespace is trimmed, so a box holding only spaces reads as empty.
        return edtContent.getText().toString().trim();
    }

    public void setText(String text){
        edtContent.setText(text);
    }

    public void setEmailInputType() {
        edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public String getIdentifier() {
        return fieldId;
    }

    public void setImeOptions(final int action){
        edtContent.setImeOptions(action);
    }


    public void setFieldSubscriber(FieldSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    protected int getLayoutResource() {
        return R.layout.view_billing_information_field;
    }
}
