/*
 * Frame layout that tells a listener each time a finger lifts, while still passing every touch
 * through normal dispatch so that children receive and handle all events.
 */
package olx.com.delorean.view.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptLayout extends FrameLayout {
    public TouchInterceptLayout(Context context) {
        super(context);
    }

    private TouchListener listener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener is told before the children see ACTION_UP, and the result of normal
        // dispatch is returned unchanged, so nothing is consumed here.
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onActionUp();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void setTouchableListeners(TouchListener listener) {
        this.listener = listener;
    }

    public interface TouchListener {
        void onActionUp();
    }

}
