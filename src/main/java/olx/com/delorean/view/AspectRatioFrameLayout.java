/*
 * Lets a caller derive the frame's height from its width. While the ratio is enabled and positive,
 * the height spec is replaced by an exact one; otherwise the parent's specs pass through
 * unchanged.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose height follows its width through a width / height ratio while the ratio is enabled.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    private boolean enableAspectRatio;
    private float aspectRatio = 1f;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableAspectRatio(boolean enableAspectRatio) {
        // Layout is requested only when the value actually changes, so repeated calls cost no
        // remeasure.
        if (this.enableAspectRatio != enableAspectRatio) {
            this.enableAspectRatio = enableAspectRatio;
            requestLayout();
        }
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (enableAspectRatio && aspectRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 with ratio 1.5 gives height 720, and ratio 1 gives a square.
            int height = Math.round(width / aspectRatio);
            // EXACTLY overrides whatever height the parent allowed.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
