/*
 * A TabLayout that sets the minimum width of its scrollable tabs from the screen size by writing a
 * private TabLayout field through reflection. setDividerFactor must be called with a non-zero
 * value before applyScrollableTabMinWidth, or the integer division throws ArithmeticException.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import olx.com.delorean.util.DisplayUtils;

public class CustomTabLayoutView extends TabLayout {

    /**
     * Index into the array returned by DisplayUtils.getScreenSize, fixed at 0.
     */
    private int tabIndex = 0;
    private int dividerFactor = 0;
    /**
     * Lower bound in dp, converted with dpToPx before the comparison.
     */
    private int minTabWidth = 128;

    public CustomTabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDividerFactor(int dividerFactor) {
        this.dividerFactor = dividerFactor;
    }

    /**
     * Sets TabLayout's private mScrollableTabMinWidth field through reflection:
     * the screen dimension divided by the divider factor, but not below the converted minimum width.
     */
    public void applyScrollableTabMinWidth() {
        int width = DisplayUtils.getScreenSize(getContext())[tabIndex] / dividerFactor;
        // Example: a screen value of 1080 with a factor of 3 gives 360, and if dpToPx(128) returns
        // 384, the width is raised to 384.
        if (width < DisplayUtils.dpToPx(getContext(), minTabWidth)) {
            width = DisplayUtils.dpToPx(getContext(), minTabWidth);
        }
        Field f = null;
        try {
            f = TabLayout.class.getDeclaredField("mScrollableTabMinWidth");
            f.setAccessible(true);
            f.set(this, width);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
