/*
 * Builds the chat input bar: a multi-line text field, an attachment icon and a swappable send
 * button that either sends text only or also records voice by press-and-hold. Typing flows through
 * a TextWatcher into onMessageTyped, which switches the send button state and forwards the trimmed
 * text to the InputChatListener. The holding-button layout drives voice recording through the
 * HoldingButtonController callbacks: onHoldStart starts a half-second timer for the elapsed-time
 * label, setProgress slides the cancel hint, setStatus stops the timer and reports the file unless
 * cancelled, and onRelease/reset fade the hint in and out. setInputViewStateListner must run
 * before those callbacks, because hide, isActive, onCancel and setStatus dereference the listener
 * without a null check.
 */
package olx.com.delorean.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.ui.XmppEditText;

import java.util.Timer;
import java.util.TimerTask;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.TextAndVoiceMsgSendButton;
import olx.com.delorean.chat.TextOnlyMsgSendButton;
import olx.com.delorean.chat.VoicePlayer;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.listeners.HoldingButtonController;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.holdingButton.HoldingButtonLayout;

public class InputChatView extends RelativeLayout implements HoldingButtonController {

    @BindView(R.id.edit_message)
    XmppEditText edtMessage;
    @BindView(R.id.send_message)
    View sendMessageContainer;
    @BindView(R.id.send_msg_btn_container)
    ViewGroup sendMsgBtnContainer;
    @BindView(R.id.attachment_options)
    ImageView imgAttachmentOptions;
    @BindView(R.id.holding_btn_layout)
    HoldingButtonLayout mHoldingButtonLayout;
    @BindView(R.id.time)
    TextView mVoiceRecordingTimeView;
    @BindView(R.id.slide_to_cancel)
    View mSlideToCancel;
    @BindView(R.id.slide_to_cancel_container)
    View mSlideToCancelContainer;
    protected ABTestService abTestService;
    /**
     * Non-null only while the recording timer runs; startTimer uses it as a guard, so a repeated
     * hold start does not schedule a second task.
     */
    private Timer timer;
    /**
     * Wall-clock milliseconds taken at hold start, subtracted from the current time on each timer
     * tick.
     */
    private long recordStartTime;
    /**
     * Last fade started on the slide-to-cancel container, kept so onRelease and reset can cancel a
     * running fade before starting the opposite one.
     */
    private ViewPropertyAnimator slideAnimator;
    /**
     * Platform short animation time, read once in init and used for both the fade in and the fade
     * out.
     */
    private int animDuration;
    private ImageToggleButton sendButton;
    private InputChatListener listener;
    /**
     * Chooses which send-button layout updateSendButton inflates and which cast
     * setInputViewStateListner applies; the two must agree, or the cast throws ClassCastException.
     */
    private boolean isVoiceEnabled = true;

    public InputChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is inflated into this view before binding, because ButterKnife.bind looks the
        // ids up among these children and required lookups would fail on an empty view.
        getLayoutInflater().inflate(R.layout.view_input_chat, this);
        DeloreanApplication.getInstance().getSessionComponent().inject(this);
        ButterKnife.bind(this);

        // Wraps input over several lines and caps the visible height at six lines.
        edtMessage.setSingleLine(false);
        edtMessage.setMaxLines(6);

        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Enter inserts a line break instead of sending the message
        XmppEditText.KeyboardListener keyboardListener = new XmppEditText.KeyboardListener() {
            @Override
            public boolean onEnterPressed() {
                edtMessage.append("\n");
                return true;
            }

            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {

            }

            @Override
            public void onTypingStarted() {

            }

            @Override
            public void onTypingStopped() {

            }

        };
        edtMessage.setKeyboardListener(keyboardListener);

        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and
                // takes the state 1 branch.
                String msg = s.toString().trim();
                onMessageTyped(msg);
            }

            @Override
            public void afterTextChanged(Editable mSendMessage) {
            }
        });
        // Runs last because it needs sendMsgBtnContainer and mHoldingButtonLayout already bound.
        updateSendButton();
    }

    /**
     * Inflates with a null parent so the button stays detached until addView; removeAllViews first
     * keeps exactly one button in the container on repeated calls.
     */
    private void updateSendButton() {
        if (isVoiceEnabled) {
            sendButton = (ImageToggleButton) getLayoutInflater().inflate(R.layout.voice_txt_msg_send_button, null);
            ((TextAndVoiceMsgSendButton) sendButton).setHoldingButtonProperties(mHoldingButtonLayout);
        } else {
            sendButton = (ImageToggleButton) getLayoutInflater().inflate(R.layout.txt_msg_send_button, null);
            // The text-only variant disables the holding layout so a long press cannot start a
            // recording.
            mHoldingButtonLayout.setButtonEnabled(false);
        }

        sendMsgBtnContainer.removeAllViews();
        sendMsgBtnContainer.addView(sendButton);
    }

    public String getMessageValue() {
        return edtMessage.getText().toString().trim();
    }

    public void clearText() {
        edtMessage.setText("");
    }

    /**
     * Non-empty text tints the attachment icon, sets the button to state 2 and notifies the
     * listener; empty text only sets state 1, and the listener is not told.
     */
    private void onMessageTyped(String msg) {
        if (!msg.isEmpty()) {
            DrawableUtils.setTintedDrawable(imgAttachmentOptions, R.drawable.ic_attach, R.color.textColorPrimary);
            sendButton.setState(2);
            if (listener != null) listener.onTextTyped(msg);
        } else sendButton.setState(1);
    }

    public void setConversation(Conversation conversation) {
        if (conversation != null) {
            String conversationId = conversation.getId();
            if (!TextUtils.isEmpty(conversationId)) edtMessage.setConversation(conversationId);
        }
    }

    public void setText(String message) {
        edtMessage.setText(message);
    }

    /**
     * Registers this view as the button's action listener through the concrete button type, so the
     * send button must already exist; init creates it.
     */
    public void setInputViewStateListner(InputChatListener listener) {
        this.listener = listener;

        if (isVoiceEnabled)
            ((TextAndVoiceMsgSendButton) sendButton).setSendButtonActionListener(this);
        else
            ((TextOnlyMsgSendButton) sendButton).setSendButtonActionListener(this);
    }

    private LayoutInflater getLayoutInflater() {
        return (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public HoldingButtonLayout getHoldingButtonLayout() {
        return mHoldingButtonLayout;
    }

    @Override
    public void hide() {
        // Hands the current trimmed text to the listener as a send request with no extras.
        listener.onSendMessage(getMessageValue(), null);
    }

    @Override
    public boolean isActive() {
        return listener.isVoiceAllowed();
    }

    @Override
    public void onCancel() {
        listener.onVoiceCancelled();
    }

    /**
     * Resets the hint position and the label to "  00:00" from any earlier drag, then fades the
     * container in from alpha 0 after cancelling any running fade.
     */
    @Override
    public void onRelease() {
        cancelSlideAnimation();
        mSlideToCancel.setTranslationX(0);
        mVoiceRecordingTimeView.setText("  00:00");
        DrawableUtils.setCompoundDrawables(mVoiceRecordingTimeView, R.color.warning,R.drawable.ic_voice,0,0,0);
        mSlideToCancelContainer.setAlpha(0);
        mSlideToCancelContainer.setVisibility(View.VISIBLE);
        slideAnimator = mSlideToCancelContainer.animate()
                .alpha(1)
                .setDuration(animDuration);
        slideAnimator.start();

    }

    @Override
    public void onHoldStart() {
        recordStartTime = System.currentTimeMillis();
        startTimer();
    }

    @Override
    public void setProgress(float progress, boolean isLocked) {
        // Moves the hint left by progress times the holding layout width and fades it faster,
        // reaching alpha 0 at progress 0.4; e.g. 0.2 gives alpha 0.5 and a shift of a fifth of the
        // width.
        mSlideToCancel.setTranslationX(-progress * mHoldingButtonLayout.getWidth());
        mSlideToCancel.setAlpha(1 - progress * 2.5f);
    }

    @Override
    public void reset() {
        // Fades the container out, then sets it GONE. The listener is cleared at the end because
        // animate() hands back the view's shared animator, and a leftover listener would hide the
        // container after the next fade-in.
        cancelSlideAnimation();
        slideAnimator = mSlideToCancelContainer.animate()
                .alpha(0)
                .setDuration(animDuration);

        slideAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSlideToCancelContainer.setVisibility(GONE);
                slideAnimator.setListener(null);
            }
        });
        slideAnimator.start();
    }

    @Override
    public void setStatus(boolean cancel, String mRecordedFilePath, long mRecordedDuration) {
        // The timer stops on both outcomes; only a non-cancelled recording reaches the listener
        // with its path and duration.
        stopTimer();
        if (!cancel)
            listener.onVoiceRecorded(mRecordedFilePath, mRecordedDuration);
    }

    /**
     * Ticks at once and then every 500 ms on the Timer's own thread, posting each label update to
     * the UI thread through the view's handler; ticks are skipped while the view has no handler,
     * such as when it is detached.
     */
    private void startTimer() {
        if (timer != null) return;

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mVoiceRecordingTimeView.getHandler() != null) {
                    mVoiceRecordingTimeView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mVoiceRecordingTimeView.setText("  " + getFormattedTime());
                        }
                    });
                }
            }
        }, 0, 500);
    }

    private void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is cleared and the next
            // startTimer creates a new one.
            timer.cancel();
            timer = null;
        }
    }

    private String getFormattedTime() {
        // Elapsed milliseconds since the hold began; e.g. a hold that started 65000 ms ago passes
        // 65000 to the formatter.
        long duration = System.currentTimeMillis() - recordStartTime;
        return VoicePlayer.formatDuration(duration);
    }

    private void cancelSlideAnimation() {
        if (slideAnimator != null) slideAnimator.cancel();
    }

    /**
     * Host callbacks for typed text, finished or cancelled recordings, send requests and whether
     * voice recording may start.
     */
    public interface InputChatListener {
        void onTextTyped(String text);

        void onVoiceRecorded(String path, long duration);

        void onSendMessage(String text, Extras mExtras);

        boolean isVoiceAllowed();

        void onVoiceCancelled();
    }
}
