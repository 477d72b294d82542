/*
 * Labelled text input for authentication forms, made of a TextInputLayout, an EditText and an info
 * line below them. After inflating and binding, it registers itself as the EditText's text watcher
 * and focus listener. As a result, every edit clears any shown error and then notifies the
 * optional TextChangeListener, and every focus change goes to the optional FocusChangeListener. An
 * android:maxLength attribute in XML is turned into a length filter plus a character counter.
 * Errors and the info line share the space under the field, and showing an error hides the info
 * line.
 */
package olx.com.delorean.view.authentication;

import android.content.Context;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;

import org.apache.commons.lang3.StringUtils;

public class AuthenticationTextFieldView extends LinearLayoutCompat implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Called on each text change, after the error has already been cleared.
     */
    public interface TextChangeListener {
        void onTextChange();
    }

    public interface FocusChangeListener {
        void notifyFocusChange(View view, boolean hasFocus);
    }

    @BindView(R.id.authentication_text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.authentication_text_view)
    EditText edtContent;
    @BindView(R.id.info_message)
    TextView infoMessage;

    private TextChangeListener textChangeListener;
    private FocusChangeListener focusChangeListener;

    public AuthenticationTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    /**
     * Listeners are attached only after ButterKnife.bind, since edtContent stays null until
     * binding assigns it.
     */
    public void initialize(AttributeSet attrs) {
        inflate(getContext(), getLayoutResource(), this);

        ButterKnife.bind(this);
        setOrientation(LinearLayoutCompat.VERTICAL);

        edtContent.addTextChangedListener(this);
        edtContent.setOnFocusChangeListener(this);

        if (attrs != null) {
            // Reads the attribute from the standard android namespace and gets -1 when it is
            // absent; zero or less leaves the field unlimited. Example: maxLength="10" turns on a
            // counter of 10 and a filter that cuts input at 10 characters.
            int maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
            if (maxLength > 0) {
                setEditTextMaxLength(maxLength);
            }
        }
    }

    /**
     * The cursor goes to the length of the given string, not of the field's content. A string
     * longer than the content makes setSelection throw IndexOutOfBoundsException.
     */
    public void setSelection(String text) {
        edtContent.setSelection(text.length());
    }

    public void setEditTextMaxLength(int maxLength) {
        textInputLayout.setCounterEnabled(true);
        textInputLayout.setCounterMaxLength(maxLength);

        // Replaces every existing filter with this single length filter, so any filter set earlier
        // is dropped.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        edtContent.setFilters(filterArray);
    }

    /**
     * Sets only the floating label through setTitle and leaves the EditText's own hint unchanged.
     */
    public void setTitleAndHint(int stringId) {
      setTitle(StringUtils.capitalize(getContext().getString(stringId)));
    }

    public void setTitle(int stringId) {
        // StringUtils.capitalize upper-cases only the first character, so "email address" becomes
        // "Email address" and null stays null.
        textInputLayout.setHint(StringUtils.capitalize(getContext().getString(stringId)));
    }

    public void setTitle(String text) {
        textInputLayout.setHint(StringUtils.capitalize(text));
    }

    public void setHint(int hint) {
        edtContent.setHint(StringUtils.capitalize(getContext().getString(hint)));
    }

    public void showError(String message) {
        // Hiding the info line first keeps it and an error from showing at the same time.
        hideInfo();
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
    }

    public void clearError() {
        // Runs on every keystroke through onTextChanged; setting the error to null before
        // disabling it collapses the error area.
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    public void showInfo(String message) {
        infoMessage.setText(message);
        infoMessage.setVisibility(View.VISIBLE);
    }

    public void showInfoIfSet() {
        // Shows the info line again only if showInfo set text earlier, for example after showError
        // hid it.
        if(!TextUtils.isEmpty(infoMessage.getText()))
            infoMessage.setVisibility(View.VISIBLE);
    }

    public void hideInfo() {
        infoMessage.setVisibility(View.GONE);
    }

    public void setMultiLine(int maxLines) {
        edtContent.setSingleLine(false);
        // With no enter action, the IME enter key is not turned into an action, so it can insert a
        // line break in the multi-line field.
        edtContent.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        edtContent.setMaxLines(maxLines);
    }

    public void setFieldEnabled(boolean enabled) {
        edtContent.setEnabled(enabled);

        // this is to prevent the Cursor to show up and let the user change the content in the DisabledField
        edtContent.setMovementMethod(null);
        edtContent.setKeyListener(null);
    }


    public String getText() {
        // Returns the content trimmed, so a field holding only spaces gives an empty string.
        return edtContent.getText()
                         .toString()
                         .trim();
    }

    public void setText(String text) {
        edtContent.setText(text);
    }

    public void setEmailInputType() {
        // The email variation takes effect only when it is OR-ed with TYPE_CLASS_TEXT.
        edtContent.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
    }

    public void setPhoneInputType() {
        edtContent.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setPasswordInputType() {
        edtContent.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void enablePasswordToggle() {
        // The toggle switches text between hidden and shown, so it matters only with a password
        // input type.
        textInputLayout.setPasswordVisibilityToggleEnabled(true);
    }

    /**
     * Gives callers the inner EditText so they can attach their own listeners or request focus
     * directly.
     */
    public EditText getEditText() {
        return edtContent;
    }

    public void setImeOptions(int options) {
        edtContent.setImeOptions(options);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit removes a shown error at once, before the listener runs.
        clearError();
        if (textChangeListener != null) {
            textChangeListener.onTextChange();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    public void setAuthenticationFieldListener(TextChangeListener l) {
        textChangeListener = l;
    }

    public void enableScrollOnTouch(ScrollView scrollView) {
        // Replaces any touch listener already set on the EditText.
        edtContent.setOnTouchListener((view, event) -> scrollOnTouch(scrollView, view, event));
    }

    private static boolean scrollOnTouch(ScrollView scrollView, View view, MotionEvent motionEvent) {
        // Returning false leaves the touch to the EditText's own handling, so focus and cursor
        // placement still happen; the scroll runs 500 ms later from the view's queue.
        view.postDelayed(() -> scrollToFocused(scrollView, view), 500);
        return false;
    }

    private static void scrollToFocused(ScrollView scrollView, View view) {
        // fullScroll also moves focus to the bottom-most focusable child, so focus is requested
        // back for this field afterwards.
        scrollView.fullScroll(View.FOCUS_DOWN);
        view.requestFocus();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // showInfoIfSet runs only while a FocusChangeListener is registered, on both gaining and
        // losing focus.
        if (focusChangeListener != null) {
            focusChangeListener.notifyFocusChange(view, hasFocus);
            showInfoIfSet();
        }
    }

    public void setEndIcon() {
        DrawableUtils.setCompoundDrawables(edtContent,
                                           R.color.neutral_main,
                                           0, 0,
                                           R.drawable.ic_chevron_right, 0);
    }

    /**
     * Registering a listener also turns on the info line re-show in onFocusChange.
     */
    public void setIOnFocusChangeListener(FocusChangeListener onFocusChangeListener) {
        focusChangeListener = onFocusChangeListener;
    }

    private int getLayoutResource() {
        return R.layout.view_authentication_textview;
    }
}
