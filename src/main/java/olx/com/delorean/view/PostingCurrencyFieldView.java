/*
 * A posting-form field for prices that keeps its text formatted as currency while the user types.
 * Its text watcher strips the thousand separator from each edit, cuts the digits to maxLength2,
 * reformats the number for the stored locale and writes it back with the cursor at the end.
 * Validation treats empty text or "0" as a failure of the required rule. Otherwise it asks the
 * inherited rule check, and on an error it reports the parsed number to the optional price
 * listener. Attribute setup binds the views, limits keys to digits plus the separator, and draws
 * the currency label as a bitmap at the left of the input.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;

import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.text.DecimalFormat;

import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.utils.ArabicTextChecker;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.FieldValidator;

public class PostingCurrencyFieldView extends PostingTextFieldView
        implements IField {

    /**
     * Digit cap used by the formatting watcher, with separators not counted; at 0 the text is
     * never truncated, and setEditTextMaxLength is the only place that sets it.
     */
    private int maxLength2;

    protected boolean enabled = true;

    public PostingCurrencyFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostingCurrencyFieldView(Context context, Field field) {
        super(context, field);
    }

    /**
     * Optional callback that validate() calls with the parsed price, and only when a rule error
     * was found.
     */
    private PriceChangeListener priceChangeListener;

    /**
     * Called from applyAttributes after the views are bound, since it writes to edtContent.
     */
    private void setupKeyListener() {
        edtContent.setKeyListener(getKeyListener());
        edtContent.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public static KeyListener getKeyListener() {
        // CurrencyUtils is loaded from AppPreferences first, so the separator added to the
        // accepted characters is the current one.
        CurrencyUtils.initLocationPreferences(AppPreferences.getSeparatorThousand(),
                AppPreferences.getCurrencyPre(), AppPreferences.getCurrencyPos());
        return DigitsKeyListener.getInstance("0123456789" + CurrencyUtils.getSeparatorThousand());
    }

    public void setPriceChangeListener(PostingCurrencyFieldView.PriceChangeListener priceChangeListener) {
        this.priceChangeListener = priceChangeListener;
    }

    public interface PriceChangeListener {
        void onPriceChanged(double value);
    }

    @Override protected TextWatcher getContentWatcher() {
        return new TextWatcher() {

            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The watcher works on bare digits: the thousand separator is removed here so the
                // locale formatter can put it back in the right places.
                final String textFixed =
                        ArabicTextChecker.checkAndFormatUserInput(s.toString())
                        .replace(AppPreferences.getSeparatorThousand(), "");

                // Validation runs on the text as typed, before truncation and reformatting.
                validate();

                if (!TextUtils.isEmpty(textFixed)) {
                    // The watcher detaches itself while writing back; otherwise setText would fire
                    // afterTextChanged again and loop.
                    edtContent.removeTextChangedListener(this);

                    String textForValue = textFixed;

                    // Example: with maxLength2 = 6, typing a seventh digit after 123456 gives
                    // 1234567, which is cut back to 123456 before formatting.
                    if (maxLength2 > 0 && textFixed.length() > maxLength2) {
                        textForValue = textFixed.substring(0, maxLength2);
                    }

                    String formattedValue = CurrencyUtils
                            .getFormattedValueWithLocale(textForValue, AppPreferences.getLocale());

                    edtContent.setText(formattedValue);
                    // The formatted text can differ in length from what was typed, so the cursor
                    // goes to the end instead of keeping its old offset.
                    edtContent.setSelection(edtContent.getText().length());

                    edtContent.addTextChangedListener(this);
                }
            }
        };
    }

    @Override
    public void setEditTextMaxLength(int maxLength) {
        // The counter stays off here because the filter limit below includes room for separators,
        // so a counter would not match the digit cap.
        textInputLayout.setCounterEnabled(false);
        this.maxLength2 = maxLength;
        InputFilter[] fArray = new InputFilter[1];
        // The raw input filter allows the digits plus room for separators, e.g. maxLength 9 gives
        // 9 + 2 = 11 and maxLength 10 gives 10 + 3 = 13.
        fArray[0] = new InputFilter.LengthFilter(maxLength2 + computeExtraLength(maxLength));
        edtContent.setFilters(fArray);
    }

    // Extra room for the thousand separators inserted while formatting
    private int computeExtraLength(int maxLength) {
        // Counts one separator for each complete group of three beyond the first: 9 / 3 = 3.0 is
        // exact, so 3 - 1 = 2; 10 / 3 = 3.33 is not, so 3 is kept.
        float pointWithDots = maxLength / 3f;
        int extra = (int) Math.abs(pointWithDots);
        if (pointWithDots > extra) {
            return extra;
        }
        return extra - 1;
    }

    public boolean hasRequiredRule() {
        // True when FieldValidator's currency check accepts this view.
        return FieldValidator.getInstance().isValidCurrencyField(this);
    }

    @Override public FieldValidator.ValidationResult validate() {
        // Without an identifier there is no rule set, so nothing is checked and the error display
        // is left as it is.
        if (identifier == null) return null;
        FieldValidator.ValidationResult validationResult = null;

        final String text = ArabicTextChecker.checkAndFormatUserInput(edtContent.getText().toString().trim());
        // Empty text or a lone "0" is reported through the field's required rule from
        // FieldValidator, not through the generic rule check.
        if (text.isEmpty() || text.equals("0")) {
            validationResult = FieldValidator.getInstance().createRule(identifier);
        } else if (field != null) {

            // Separators are removed so the rule check and Double.valueOf see plain digits, e.g.
            // "1.500" becomes "1500" when the separator is a dot.
            String textContent =
                    ArabicTextChecker.checkAndFormatUserInput(edtContent.getText().toString())
                            .replace(AppPreferences.getSeparatorThousand(), "");
          final String message = getRuleError(textContent);
            if (!TextUtils.isEmpty(message)) {
                validationResult = new FieldValidator.ValidationResult(message, identifier);

                // The listener hears only about prices that broke a rule; a valid price does not
                // trigger it.
                if (priceChangeListener != null) {
                    priceChangeListener.onPriceChanged(Double.valueOf(textContent));
                }
            }
        }

        // The error display follows the result: it is shown for any failure and hidden otherwise.
        if (validationResult != null) {
            showError(validationResult.getMessage());
        } else {
            hideError();
        }

        return validationResult;
    }

    /**
     * Unlike the base version, this strips separators before the rule check and also hides the
     * error when the value passes.
     */
    @Override public boolean complyRulesInField() {
        String value = ArabicTextChecker
                .checkAndFormatUserInput(edtContent.getText().toString())
                .replace(AppPreferences.getSeparatorThousand(), "");
        String message = getRuleError(value);
        if (message != null) {
            showError(message);
        } else {
            hideError();
        }

        return message == null;
    }

    public String getValue() {
        String text = ArabicTextChecker.checkAndFormatUserInput(edtContent.getText().toString().trim());

        // CurrencyUtils parses the formatted text back to a number, and DecimalFormat "0" prints
        // it with no grouping and no decimals, e.g. 1500.0 becomes "1500".
        final double doubleValue = CurrencyUtils.getDoubleValue(text);
        return new DecimalFormat("0").format(doubleValue);
    }

    @Override protected void applyAttributes(AttributeSet attrs) {
        // This runs during the base constructor; the views are bound before setupKeyListener and
        // setupCurrencyLabel use edtContent.
        super.applyAttributes(attrs);
        ButterKnife.bind(this);

        setupKeyListener();
        setupCurrencyLabel();
    }

    public String getFormattedValueWithCurrency() {
        final String value =
                ArabicTextChecker.checkAndFormatUserInput(getText());
        // Uses the trimmed text as shown, separators included, and lets CurrencyUtils add the
        // currency.
        return CurrencyUtils.getFormattedValueWithCurrency(value);
    }

    private void setupCurrencyLabel() {
        String currencyText = CurrencyUtils.getCurrencyLabel();

        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.textColorSecondaryDark));
        paint.setTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getResources().getDimension(R.dimen.subtitle_font_size),
                        getResources().getDisplayMetrics()));

        int imageTextWidth =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getResources().getDimension(R.dimen.module_medium),
                        getResources().getDisplayMetrics());
        int imageTextHeight =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getResources().getDimension(R.dimen.module_medium),
                        getResources().getDisplayMetrics());
        int dirtyAdjustedTextSize =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getResources().getDimension(R.dimen.module_3),
                        getResources().getDisplayMetrics());

        // Labels longer than two characters get double the base width, and shorter ones get a
        // third more; with a 48 px base that is 96 px or 64 px.
        int extra = 0;
        if (currencyText.length() > 2) {
            extra = imageTextWidth;
        } else {
            extra = imageTextWidth / 3;
        }
        imageTextWidth += extra;

        final Bitmap bitmap =
                Bitmap.createBitmap(imageTextWidth, imageTextHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The text starts at the left edge, with its baseline raised from the bottom by the
        // module_3 size.
        canvas.drawText(currencyText, 0, imageTextHeight - dirtyAdjustedTextSize, paint);
        // The bitmap becomes the left compound drawable, so the label sits before the number
        // inside the input.
        edtContent.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(bitmap), null, null,
                null);
    }

    /**
     * Swaps in the currency layout, since the base initView inflates whatever this method returns.
     */
    @Override protected int getLayoutResource() {
        return R.layout.view_delorean_posting_currency;
    }
}
