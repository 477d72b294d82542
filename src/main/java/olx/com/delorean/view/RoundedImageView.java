/*
 * Image view that clips its drawing to a rounded rectangle covering its full width and height,
 * using a shared corner radius, before the normal image drawing runs.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends androidx.appcompat.widget.AppCompatImageView {
    private static final String TAG = "RoundedImageView";
    /**
     * Static, so this one value sets the corner radius, in pixels, for every instance at once.
     */
    public static float radius = 6.0f;

    public RoundedImageView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Before API 18, clipPath is not supported on hardware-accelerated canvases, so the view
        // switches to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        try {
            canvas.clipPath(clipPath);
        } catch (UnsupportedOperationException ex) {
            Log.e(TAG,"clipPath() not supported");
        }
        super.onDraw(canvas);
    }
}
