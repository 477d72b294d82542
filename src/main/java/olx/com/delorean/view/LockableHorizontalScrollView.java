/*
 * Horizontal scroll view whose user scrolling can be switched off. When disabled it neither
 * intercepts touches from children nor accepts a gesture's down event, so a drag never starts.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class LockableHorizontalScrollView extends HorizontalScrollView {

    /**
     * Starts true, so the view scrolls normally until locked.
     */
    private boolean scrollingEnabled = true;

    public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A locked view ignores the gesture from its start
                return scrollingEnabled && super.onTouchEvent(ev);

            default:
                // Later events pass through unchanged; a gesture refused at its down event does
                // not reach here.
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onInterceptTouchEvent(ev);

    }
}
