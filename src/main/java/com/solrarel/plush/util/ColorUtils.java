/*
 * Scales only the alpha channel, rounding, so alpha 200 with factor 0.5 gives 100 while RGB stay
 * unchanged.
 */
package com.solrarel.plush.util;

import android.graphics.Color;

public class ColorUtils {

    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
