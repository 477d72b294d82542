/*
 * Shows TapTargetView tooltips that point at a given view and dim the rest of the activity. Each
 * public show method builds a styled TapTarget from the view and the activity's string resources,
 * then passes it with the caller's listener to TapTargetView.showFor, which draws it over the
 * activity. The chat target sets its own colors and fonts and adds a tinted icon. The listing
 * target reuses the location styling and only enlarges the target circle.
 */
package olx.com.delorean.helpers;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;

public class CoachmarkHelper {

    /**
     * Each call in the chain sets a field on the same TapTarget and returns it, so where a setter
     * appears twice the later value is kept. cancelable(true) therefore wins over the earlier
     * cancelable(false). Colors are passed as resource ids and sizes as plain numbers.
     */
    private static TapTarget buildChatCoachmark(View view, String title, String description) {
        TapTarget coachmarkBuilder = TapTarget.forView(view, title, description)
                .outerCircleColor(R.color.background_white)
                .targetCircleColor(R.color.colorPrimary)
                .titleTextSize(20)
                .titleTextColor(R.color.textColorPrimaryDark)
                .descriptionTextSize(14)
                .descriptionTextColor(R.color.neutral_divider)
                .dimColor(R.color.neutral_main)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(false)
                .cancelable(true)
                .transparentTarget(false)
                .targetRadius(40);

        // ResourcesCompat.getFont throws when a font resource cannot be loaded. Any exception is
        // dropped, so the target still shows, using the library's default typeface.
        try {
            coachmarkBuilder.titleTypeface(ResourcesCompat.getFont(view.getContext(), R.font.font_bold));
            coachmarkBuilder.descriptionTypeface(ResourcesCompat.getFont(view.getContext(), R.font.font_regular));
        } catch (Exception ignored) {}

        return coachmarkBuilder;
    }

    /**
     * The chat icon is tinted with the same white as the outer circle and drawn inside the
     * colorPrimary target circle. The listener receives the library's click and dismiss callbacks.
     */
    public static void showChatCoachmark(Activity activity, View view, TapTargetView.Listener dismissListener) {
        Drawable drawable = DrawableUtils.getTintedDrawable(activity,
                R.drawable.ic_chat, R.color.background_white);
        TapTargetView.showFor(activity,
                buildChatCoachmark(view,
                        activity.getString(R.string.ftue_chat_title),
                        activity.getString(R.string.ftue_chat_desc))
                        .icon(drawable), dismissListener);
    }

    /**
     * Unlike the chat target, this sets no target circle color, icon or radius, so the library
     * defaults apply. textTypeface applies bold to both title and description.
     */
    private static TapTarget buildLocationCoachmark(View view, String title, String description) {

        return TapTarget.forView(view, title, description)
                .outerCircleColor(R.color.background_white)
                .titleTextSize(20)
                .titleTextColor(R.color.textColorPrimaryDark)
                .descriptionTextSize(14)
                .textTypeface(Typeface.DEFAULT_BOLD)
                .dimColor(R.color.neutral_main)
                .drawShadow(true)
                .tintTarget(false)
                .cancelable(true)
                .transparentTarget(false);
    }

    /**
     * Because this builds on buildLocationCoachmark, any style change made there also changes the
     * listing coachmark.
     */
    private static TapTarget buildListingCoachmark(View view, String title, String description) {
        // Listing styling matches the location coachmark except for the added targetRadius(90) call.
        return buildLocationCoachmark(view, title, description)
                .targetRadius(90);
    }

    /**
     * Title and text come from the location coachmark string resources of the given activity.
     */
    public static void showLocationCoachmark(Activity activity,
                                             View view,
                                             TapTargetView.Listener dismissListener) {
        TapTargetView.showFor(
                activity,
                CoachmarkHelper.buildLocationCoachmark(view,
                        activity.getString(R.string.location_coachmark_title),
                        activity.getString(R.string.location_coachmark_text)),
                dismissListener);
    }

    public static void showListingCoachmark(Activity activity,
                                            View view,
                                            TapTargetView.Listener dismissListener) {
        TapTargetView.showFor(
                activity,
                CoachmarkHelper.buildListingCoachmark(
                        view,
                        activity.getString(R.string.listing_sub_header_coachmark_title),
                        activity.getString(R.string.listing_sub_header_coachmark_text)),
                dismissListener);
    }
}
