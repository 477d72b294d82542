package olx.com.delorean.helpers;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.f.a.b_2;
import com.f.a.c_2;
import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;

/**
 * Builds and shows the chat, location and listing coachmarks over a target view.
 */
public class CoachmarkHelper {

    /**
     * Typefaces are applied after the chained calls, from font resources, rather than inside the
     * chain.
     */
    private static b_2 buildChatCoachmark(View view, String title, String description) {
        b_2 coachmarkBuilder = b_2.a(view, title, description)
                .a(R.color.background_white)
                .b(R.color.colorPrimary)
                .e(20)
                .c(R.color.textColorPrimaryDark)
                .f(14)
                .d(R.color.neutral_divider)
                .g(R.color.neutral_main)
                .b(true)
                .c(false)
                .d(false)
                .c(true)
                .a(false)
                .h(40);

        // A failure to load either font is swallowed and the coachmark is still shown. If the bold
        // font fails, the regular one is never applied.
        try {
            coachmarkBuilder.b(ResourcesCompat.getFont(view.getContext(), R.font.font_bold));
            coachmarkBuilder.c(ResourcesCompat.getFont(view.getContext(), R.font.font_regular));
        } catch (Exception ignored) {}

        return coachmarkBuilder;
    }

    public static void showChatCoachmark(Activity activity, View view, c_2.a_2 dismissListener) {
        // The chat icon is ic_chat tinted with background_white, added to the builder before
        // showing.
        Drawable drawable = DrawableUtils.getTintedDrawable(activity,
                R.drawable.ic_chat, R.color.background_white);
        c_2.a(activity,
                buildChatCoachmark(view,
                        activity.getString(R.string.ftue_chat_title),
                        activity.getString(R.string.ftue_chat_desc))
                        .a(drawable), dismissListener);
    }

    /**
     * Uses Typeface.DEFAULT_BOLD instead of a font resource, so no exception handling is needed
     * here.
     */
    private static b_2 buildLocationCoachmark(View view, String title, String description) {

        return b_2.a(view, title, description)
                .a(R.color.background_white)
                .e(20)
                .c(R.color.textColorPrimaryDark)
                .f(14)
                .a(Typeface.DEFAULT_BOLD)
                .g(R.color.neutral_main)
                .b(true)
                .d(false)
                .c(true)
                .a(false);
    }

    private static b_2 buildListingCoachmark(View view, String title, String description) {
        // Listing styling matches the location coachmark except for the added h(90) call.
        return buildLocationCoachmark(view, title, description)
                .h(90);
    }

    public static void showLocationCoachmark(Activity activity,
                                             View view,
                                             c_2.a_2 dismissListener) {
        c_2.a(
                activity,
                CoachmarkHelper.buildLocationCoachmark(view,
                        activity.getString(R.string.location_coachmark_title),
                        activity.getString(R.string.location_coachmark_text)),
                dismissListener);
    }

    public static void showListingCoachmark(Activity activity,
                                            View view,
                                            c_2.a_2 dismissListener) {
        c_2.a(
                activity,
                CoachmarkHelper.buildListingCoachmark(
                        view,
                        activity.getString(R.string.listing_sub_header_coachmark_title),
                        activity.getString(R.string.listing_sub_header_coachmark_text)),
                dismissListener);
    }
}
