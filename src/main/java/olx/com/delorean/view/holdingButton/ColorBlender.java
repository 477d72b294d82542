/*
 * Blends two packed ARGB colors channel by channel, weighting color1 by one minus ratio and color2
 * by ratio.
 */
package olx.com.delorean.view.holdingButton;

import android.graphics.Color;

final class ColorBlender {

    static int blend(int color1, int color2, float ratio) {
        float iRatio = 1f - ratio;
        // For example, ratio 0.25 with alphas 0 and 255 gives 0*0.75+255*0.25=63.75, which is
        // truncated to 63.
        return Color.argb((int) (Color.alpha(color1) * iRatio + Color.alpha(color2) * ratio),
                (int) (Color.red(color1) * iRatio + Color.red(color2) * ratio),
                (int) (Color.green(color1) * iRatio + Color.green(color2) * ratio),
                (int) (Color.blue(color1) * iRatio + Color.blue(color2) * ratio));
    }
}
