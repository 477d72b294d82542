/*
 * Resend-code button with a cooldown message. When a ResendListener is set, a click removes the
 * click listener, starts a 60-second CountDownTimer that ticks every second, and then calls the
 * listener. Each tick rewrites the try-again line with the seconds left, and when the timer
 * finishes the click listener comes back and the line is hidden. The timer is cancelled on detach
 * and restarted on reattach from the last remaining time.
 */
package olx.com.delorean.view.authentication;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.concurrent.TimeUnit;

public class ResendButtonView extends LinearLayout implements View.OnClickListener {

    public interface ResendListener {
        void resendCode();
    }

    @BindView(R.id.code_button)
    TextView button;
    @BindView(R.id.try_again_message)
    TextView tryAgainMessage;
    private ResendListener resendListener;
    /**
     * Non-null only while a countdown is running or paused by a detach; onAttachedToWindow checks
     * it to decide whether to resume.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the last tick's remaining time and starts at the full duration, so a detach before any
     * tick resumes from the full time.
     */
    private long remainingMillis;

    public ResendButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.view_resend_button, this);

        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);

        button.setOnClickListener(this);
    }

    private void startCountdown() {
        startTimer(60000);
    }

    private void startTimer(long totalMillis) {
        remainingMillis = totalMillis;
        // Ticks every 1000 ms, and the millis passed to onTick is the time still left.
        countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millis) {
                remainingMillis = millis;
                setSeconds(millis);
            }

            @Override
            public void onFinish() {
                // Cleared first so a later reattach does not restart a countdown that has
                // finished.
                countDownTimer = null;
                onCountdownFinished();
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTimer != null) {
            // Example: detached with 42000 ms left and then reattached, a new 42-second timer
            // starts; time spent detached is not counted.
            startTimer(remainingMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void setSeconds(long millis) {
        // toSeconds truncates, so 59700 ms shows as 59.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        tryAgainMessage.setVisibility(VISIBLE);
        tryAgainMessage.setText(getContext().getString(R.string.login_resend_try_again_message, String.valueOf(seconds)));
    }

    private void onCountdownFinished() {
        button.setOnClickListener(this);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.login_secondary_button));
        tryAgainMessage.setVisibility(GONE);
    }

    private void disableResend() {
            startCountdown();
            // With the click listener removed, a new request cannot be sent until the countdown
            // ends.
            button.setOnClickListener(null);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.login_secondary_button));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.code_button) {
            // With no listener set, a click does nothing and no countdown starts.
            if (resendListener != null) {
                disableResend();
                resendListener.resendCode();
            }
        }
    }

    public void setListener(ResendListener l) {
        resendListener = l;
    }

    public void setText(String text) {
        button.setText(text);
    }

}
