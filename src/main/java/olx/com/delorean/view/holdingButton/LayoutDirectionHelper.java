/*
 * Maps the view's configured layout direction onto HoldingButtonLayout's own Direction and
 * Alignment enums. Devices before API 17 are treated as left-to-right. getStartAlignment and
 * resolveAlignment both rely on getLayoutDirection2, so alignments are mirrored only under a
 * right-to-left configuration.
 */
package olx.com.delorean.view.holdingButton;

import android.os.Build;
import android.view.View;

final class LayoutDirectionHelper {

    static HoldingButtonLayout.Direction getLayoutDirection2(HoldingButtonLayout view) {
        // Configuration.getLayoutDirection exists only from API 17, so older releases fall back to
        // LTR without reading the configuration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return HoldingButtonLayout.Direction.LTR;
        }
        if (view.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            return HoldingButtonLayout.Direction.LTR;
        } else {
            return HoldingButtonLayout.Direction.RTL;
        }
    }

    static HoldingButtonLayout.Alignment getStartAlignment(HoldingButtonLayout view) {
        if (LayoutDirectionHelper.getLayoutDirection2(view) == HoldingButtonLayout.Direction.LTR) {
            return HoldingButtonLayout.Alignment.START;
        } else {
            return HoldingButtonLayout.Alignment.END;
        }
    }

    static HoldingButtonLayout.Alignment resolveAlignment(HoldingButtonLayout view, HoldingButtonLayout.Alignment alignment) {
        if (LayoutDirectionHelper.getLayoutDirection2(view) == HoldingButtonLayout.Direction.LTR) {
            return alignment;
        } else {
            // Under right-to-left, the requested alignment is mirrored through the enum's toRtl
            // mapping.
            return alignment.toRtl();
        }
    }
}
