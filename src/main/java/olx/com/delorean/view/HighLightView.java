/*
 * A full-size overlay that paints a shade over everything and cuts a transparent hole, circle or
 * rectangle, over a target view. onDraw fills the canvas with the shade color and then, depending
 * on shape, clears the hole at the target's window position, moved up by the status bar height.
 * When shape or highlightView is null, nothing is cut and the whole area stays shaded.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.letgo.ar.R;

public class HighLightView extends FrameLayout {

    private final int shadeColor;
    private Paint paint;
    private Canvas canvas;

    public enum Shape {
        Circle, Rectangle
    }

    private View highlightView;
    private Shape shape;

    public HighLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadeColor = getResources().getColor(R.color.dialog_shade_background);
        initPaint();
    }

    private void initPaint() {
        // FrameLayout skips onDraw by default, and this turns drawing on.
        setWillNotDraw(false);
        // Drawing into a hardware layer lets the CLEAR paint erase this view's own pixels to
        // transparent.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public View getHiglightView() {
        return highlightView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The draw helpers read the canvas from this field, so they must only run from within
        // onDraw.
        this.canvas = canvas;
        if (this.canvas != null) {
            this.canvas.drawColor(shadeColor);

            if (shape != null) {
                if (shape == HighLightView.Shape.Circle) {
                    drawCircleHighlight();
                } else if (shape == HighLightView.Shape.Rectangle) {
                    drawRectHighlight();
                }
            }
        }
    }

    private void drawRectHighlight() {
        if (hasHighlightView()) {
            int[] location = new int[2];
            highlightView.getLocationInWindow(location);
            // Window coordinates are shifted up by the status bar height, because the code treats
            // this view's top as the status bar's bottom edge. Example: a 200x80 target at window
            // position (100, 300) with a 60 px status bar clears the rectangle from (100, 240) to
            // (300, 320).
            int offset = getStatusBarHeight();
            float left = location[0];
            float right = (location[0] + highlightView.getWidth());
            float top = location[1] - offset;
            float bottom = (location[1] - offset + highlightView.getHeight());
            canvas.drawRect(left, top, right, bottom, this.paint);
        }
    }

    private void drawCircleHighlight() {
        if (hasHighlightView()) {
            int[] location = new int[2];
            highlightView.getLocationInWindow(location);
            int offset = getStatusBarHeight();
            // With the same 200x80 target, the circle is centred at (200, 280). Its radius is half
            // the width, 100, so it extends past the 80 px height of the target.
            float widthOffset = highlightView.getWidth() / 2;
            float heightOffset = highlightView.getHeight() / 2;
            float centerX = location[0] + widthOffset;
            float centerY = location[1] + heightOffset - offset;
            canvas.drawCircle(centerX, centerY, highlightView.getWidth() / 2, this.paint);
        }
    }

    private boolean hasHighlightView() {
        return highlightView != null;
    }


    public int getStatusBarHeight() {
        int result = 0;
        // From API 23 the stable top window inset is used. Earlier versions read the system
        // status_bar_height dimension, and the result stays 0 if that resource is not found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = getRootWindowInsets().getStableInsetTop();
        } else {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId != 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

}
