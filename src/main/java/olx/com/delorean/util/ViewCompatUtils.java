/*
 * Applies start/end drawables and padding through the relative APIs on API 17 and above. Below
 * that it falls back to the left/right calls, where start is used as left and end as right
 * whatever the layout direction. It also sets margins when the view's layout params allow it.
 */
package olx.com.delorean.util;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewCompatUtils {

    public static void setDrawablesRelative(TextView textView, int start, int top, int end, int bottom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
        }
    }

    public static void setPaddingRelativeCompat(View view, int start, int top, int end, int bottom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setPaddingRelative(start, top, end, bottom);
        } else {
            view.setPadding(start, top, end, bottom);
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params are not MarginLayoutParams are left unchanged; requestLayout
        // makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
