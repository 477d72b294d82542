package olx.com.delorean.view.authentication;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class PinVerificationView extends LinearLayout implements View.OnTouchListener {

    public interface PinCompleteListener {
        void onPinChanged();
    }

    private char[] pinValues;

    @BindView(R.id.pin_1)
    EditText pin_1;
    @BindView(R.id.pin_2)
    EditText pin_2;
    @BindView(R.id.pin_3)
    EditText pin_3;
    @BindView(R.id.pin_4)
    EditText pin_4;

    private PinCompleteListener pinListener;
    private ScrollView scrollView;

    public PinVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.view_pin_verification, this);

        ButterKnife.bind(this);
        setOrientation(LinearLayout.HORIZONTAL);
        pinValues = new char[4];
        setupListeners();
    }

    private void setupListeners() {
        pin_1.addTextChangedListener(createTextWatcher(pin_1));
        pin_2.addTextChangedListener(createTextWatcher(pin_2));
        pin_3.addTextChangedListener(createTextWatcher(pin_3));
        pin_4.addTextChangedListener(createTextWatcher(pin_4));

        pin_1.setOnTouchListener(this);
        pin_2.setOnTouchListener(this);
        pin_3.setOnTouchListener(this);
        pin_4.setOnTouchListener(this);

        pin_2.setOnKeyListener(createKeyListener(pin_2));
        pin_3.setOnKeyListener(createKeyListener(pin_3));
        pin_4.setOnKeyListener(createKeyListener(pin_4));
    }

    private OnKeyListener createKeyListener(TextView textView) {
        return (view, i, keyEvent) -> onPinKey(textView, view, i, keyEvent);
    }

    private boolean onPinKey(TextView textView, View view, int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            updatePinValue(textView, '\u0000');
        }
        return false;
    }

    private TextWatcher createTextWatcher(final TextView textView) {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    updatePinValue(textView, s.charAt(0));
                } else {
                    updatePinValue(textView, '\u0000');
                }
                if (pinListener != null) {
                    pinListener.onPinChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 1) {
                    s.delete(0, 1);
                }
            }

        };
    }

    private void updatePinValue(TextView textView, Character value) {
        switch (textView.getId()) {
            case R.id.pin_1:
                pinValues[0] = value;
                if (value != '\u0000') {
                    pin_2.requestFocus();
                }
                break;

            case R.id.pin_2:
                pinValues[1] = value;
                if (value != '\u0000') {
                    pin_3.requestFocus();
                } else {
                    pin_1.requestFocus();
                }
                break;

            case R.id.pin_3:
                pinValues[2] = value;
                if (value != '\u0000') {
                    pin_4.requestFocus();
                } else {
                    pin_2.requestFocus();
                }
                break;

            case R.id.pin_4:
                pinValues[3] = value;
                if (value == '\u0000') {
                    pin_3.requestFocus();
                }
                break;
        }
    }

    public String getValue() {
        return String.copyValueOf(pinValues);
    }

    public void setValue(String value) {
        for (int i = 0; i < value.length(); i++) {
            char digit = value.charAt(i);
            pinValues[i] = digit;
            setDigit(i, digit);
        }
    }

    private void setDigit(int index, char digit) {
        String value = String.valueOf(digit);
        switch (index) {
            case 0:
                pin_1.setText(value);
                break;

            case 1:
                pin_2.setText(value);
                break;

            case 2:
                pin_3.setText(value);
                break;

            case 3:
                pin_4.setText(value);
                break;
        }
    }

    public void setPinCodeVerificationListener(PinCompleteListener pinCodeVerificationListener) {
        pinListener = pinCodeVerificationListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.pin_1:
                pin_1.post(this::focusPin1);
                break;

            case R.id.pin_2:
                pin_2.post(this::focusPin2);
                break;

            case R.id.pin_3:
                pin_3.post(this::focusPin3);
                break;

            case R.id.pin_4:
                pin_4.post(this::focusPin4);
                break;
        }
        return false;
    }

    private void focusPin1() {
        pin_1.setSelection(pin_1.getText()
                                .length());
        scrollToPin(pin_1);
    }

    private void focusPin2() {
        pin_2.setSelection(pin_2.getText()
                                .length());
        scrollToPin(pin_2);
    }

    private void focusPin3() {
        pin_3.setSelection(pin_3.getText()
                                .length());
        scrollToPin(pin_3);
    }

    private void focusPin4() {
        pin_4.setSelection(pin_4.getText()
                                .length());
        scrollToPin(pin_4);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    private void scrollToPin(EditText editText) {
        if (this.scrollView != null) {
            this.scrollView.postDelayed(() -> scrollAndFocus(editText), 500);
        }
    }

    private void scrollAndFocus(EditText editText) {
        this.scrollView.fullScroll(View.FOCUS_DOWN);
        editText.requestFocus();
    }

}
