/*
 * Tracks one press-and-hold gesture and reports it to two listener lists. HoldingButtonCallback
 * gets start, progress, cancel, end and enable toggles, and HoldingButtonEvents gets start, abort,
 * finish and reset. A down touch starts a hold only while canStartHold agrees. Moves then report
 * slide progress until it reaches cancelOffset, an up finishes the hold and a system cancel aborts
 * it. Both a finished and a cancelled hold run reset, and setButtonEnabled can cancel a hold from
 * outside the touch path.
 */
package olx.com.delorean.view.holdingButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Press-and-hold area: a touch that starts on it holds until it is released, or until it has slid
 * the cancel share of the width towards the start side, which cancels the hold.
 */
public class HoldingButtonLayout extends FrameLayout {

    public enum Direction {
        LTR, RTL
    }

    public enum Alignment {
        START, END;

        /**
         * Mirrors an alignment for right-to-left layouts: START becomes END and END becomes START.
         */
        public Alignment toRtl() {
            return this == START ? END : START;
        }
    }

    /**
     * Listeners are called in the order they were added; one added twice gets every event twice,
     * and remove drops only one of the copies.
     */
    private final List<HoldingButtonCallback> callbacks = new ArrayList<>();
    private final List<HoldingButtonEvents> eventListeners = new ArrayList<>();
    private ReadinessProvider readinessProvider;
    private boolean buttonEnabled = true;
    private boolean holding;
    private float downX;
    /**
     * Default cancel point: on a 200 px wide layout a slide of 60 px (0.3 × 200) towards the start
     * cancels the hold.
     */
    private float cancelOffset = 0.3f;

    public HoldingButtonLayout(Context context) {
        super(context);
    }

    public HoldingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(HoldingButtonCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(HoldingButtonCallback callback) {
        callbacks.remove(callback);
    }

    public void addEventListener(HoldingButtonEvents listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(HoldingButtonEvents listener) {
        eventListeners.remove(listener);
    }

    /**
     * Asked at each press: a hold starts only while it reports ready.
     */
    public void setReadinessProvider(ReadinessProvider readinessProvider) {
        this.readinessProvider = readinessProvider;
    }

    public void setButtonEnabled(boolean enabled) {
        // Setting the current value again does nothing, so callbacks only see real changes.
        if (buttonEnabled == enabled) {
            return;
        }
        buttonEnabled = enabled;
        // Disabling mid-hold cancels first, so callbacks get onCancel before onToggle(false).
        if (!enabled && holding) {
            cancel();
        }
        for (HoldingButtonCallback callback : callbacks) {
            callback.onToggle(enabled);
        }
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public boolean isHolding() {
        return holding;
    }

    /**
     * Share of the width, from 0 to 1, that the touch must slide towards the start to cancel.
     */
    public void setCancelOffset(float cancelOffset) {
        this.cancelOffset = cancelOffset;
    }

    public float getCancelOffset() {
        return cancelOffset;
    }

    /**
     * Ends a running hold as cancelled.
     */
    public void cancel() {
        // With no hold running nothing is notified, so a repeated cancel or an ACTION_CANCEL after
        // an up is harmless.
        if (!holding) {
            return;
        }
        // holding is cleared before the callbacks run, so a callback that calls cancel again
        // returns early.
        holding = false;
        for (HoldingButtonCallback callback : callbacks) {
            callback.onCancel();
        }
        for (HoldingButtonEvents listener : eventListeners) {
            listener.onAbort();
        }
        reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepts at the down event when a hold can start, so a child view under the finger
        // does not take the gesture and onTouchEvent gets the rest.
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && canStartHold();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down means this layout gets no more events of that
                // gesture.
                if (!canStartHold()) {
                    return false;
                }
                startHold(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (holding) {
                    // E.g. width 400, down at x 300, start alignment START: moving to x 200 gives
                    // 100/400 = 0.25, under the default 0.3, so callbacks get 0.25; moving to x
                    // 180 gives 0.3 and cancels.
                    float progress = getProgress(event.getX());
                    if (progress >= cancelOffset) {
                        cancel();
                    } else {
                        for (HoldingButtonCallback callback : callbacks) {
                            callback.onProgress(progress, true);
                        }
                    }
                }
                // After a cancel holding is false, so the rest of the gesture is declined.
                return holding;
            case MotionEvent.ACTION_UP:
                // An up after a cancel finishes nothing and returns false.
                if (holding) {
                    finishHold();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL, sent when a parent takes the gesture, aborts any running hold;
                // cancel ignores it when none runs.
                cancel();
                return true;
            default:
                return holding;
        }
    }

    private boolean canStartHold() {
        // Three gates: the layout's own buttonEnabled flag, the standard View enabled state, and
        // the readiness provider, which counts as ready when none is set.
        return buttonEnabled && isEnabled() && (readinessProvider == null || readinessProvider.isReady());
    }

    private void startHold(float x) {
        holding = true;
        downX = x;
        // Stops parents such as scrolling lists from taking the rest of the gesture, which would
        // end the hold with ACTION_CANCEL.
        getParent().requestDisallowInterceptTouchEvent(true);
        for (HoldingButtonCallback callback : callbacks) {
            callback.onHoldStart();
        }
        for (HoldingButtonEvents listener : eventListeners) {
            listener.onStart();
        }
    }

    private void finishHold() {
        holding = false;
        for (HoldingButtonCallback callback : callbacks) {
            callback.onHoldEnd();
        }
        for (HoldingButtonEvents listener : eventListeners) {
            listener.onFinish();
        }
        // Both endings run reset, so progress callbacks always end with onProgress(0, false).
        reset();
    }

    private void reset() {
        for (HoldingButtonCallback callback : callbacks) {
            callback.onProgress(0f, false);
        }
        for (HoldingButtonEvents listener : eventListeners) {
            listener.onReset();
        }
    }

    /**
     * How far, as a share of the width, the touch has slid from where it went down towards the
     * start side of the layout direction.
     */
    private float getProgress(float x) {
        // A zero width returns 0 so the division below never divides by zero.
        if (getWidth() == 0) {
            return 0f;
        }
        // With START alignment a leftward slide (downX - x) counts, otherwise a rightward one. The
        // result is clamped to 0..1, so a slide the other way reads 0; e.g. width 400, down at
        // 100, other alignment, move to 160: 60/400 = 0.15.
        float distance = LayoutDirectionHelper.getStartAlignment(this) == Alignment.START ? downX - x : x - downX;
        return Math.max(0f, Math.min(1f, distance / getWidth()));
    }
}
