package olx.com.delorean.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {

    public static int dpToPx(Context context, int dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The factor comes from densityDpi, the logical density of the screen. For example, densityDpi 320
        // gives 2, so 10dp becomes 20px.
        float density = (float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dpValue * density);
    }


    /**
     * returns screen size
     *
     * @param ctx current context
     * @return int[] with size, index 0 is width and index 1 is height
     */
    @SuppressWarnings("deprecation")
    public static int[] getScreenSize(Context ctx) {
        // The result stays {0, 0} if all three sources report a zero width or height.
        final int[] size = {0, 0};

        final WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();

        Point displayPoint = new Point();
        display.getSize(displayPoint);
        size[0] = displayPoint.x;
        size[1] = displayPoint.y;

        // fall back to display metrics, then to the legacy getters
        if (!isValidSize(size)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            size[0] = displayMetrics.widthPixels;
            size[1] = displayMetrics.heightPixels;
        }

        if (!isValidSize(size)) {
            size[0] = display.getWidth();
            size[1] = display.getHeight();
        }

        return size;
    }

    private static boolean isValidSize(final int[] size) {
        return size[0] != 0 && size[1] != 0;
    }

}
