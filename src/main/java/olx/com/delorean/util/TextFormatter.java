/*
 * Static text helpers for the UI: HTML parsing chosen by API level, an input filter that drops
 * emoji-like input, spans that bold or color parts of a string, locale-aware number formatting,
 * and share messages for an ad that differ for its logged-in owner and for other users.
 */
package olx.com.delorean.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.letgo.ar.R;

import java.text.NumberFormat;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.helpers.AppPreferences;

public class TextFormatter extends TextUtils {

    public static Spanned fromHtml(String html) {
        // From API 24 the overload taking a mode is used with legacy mode; older versions only
        // have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }


    // Rejects input containing surrogate characters or other symbols (e.g. emoji)
    public static InputFilter controlCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int type;
            // Returning an empty string discards the whole inserted range if any one character is
            // a surrogate or other symbol, so pasting "hi" followed by an emoji inserts nothing;
            // returning null keeps the input unchanged.
            for (int i = start; i < end; i++) {
                type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE
                        || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    public static Spannable colorSuffix(int color, String suffix, String text) {
        Spannable spannable = new SpannableString(text);
        // The span covers the last suffix.length() characters whether or not text really ends with
        // suffix; a suffix longer than text gives a negative start, and setSpan throws.
        spannable.setSpan(new ForegroundColorSpan(color), text.length() - suffix.length(), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.length() - suffix.length(), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable boldSuffix(String suffix, String text) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.length() - suffix.length(), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable boldParts(String text, String... parts) {
        Spannable spannable = new SpannableString(text);
        if (parts.length > 0) {
            for (String part : parts) {
                // Only the first occurrence of each part is bolded, and each part must occur in
                // text, because indexOf returns -1 otherwise and setSpan rejects the negative
                // start.
                int startIndex = text.indexOf(part);
                int endIndex = startIndex + part.length();
                spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            // With no parts, the whole text is bolded.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannable;
    }

    public static String formatNumber(Long number) {
        // Null counts as zero. The default locale's NumberFormat adds grouping, so 1234567 becomes
        // 1,234,567 in an English locale.
        if (null == number) {
            number = 0L;
        }
        return NumberFormat.getInstance().format(number);
    }


    public static String getShareText(AdItem adItem, Context context) {
        String shareText;
        // The owner's message gets the ad title and an empty second argument, other users get
        // empty first and second arguments, and both pass shopapp as the third.
        if (adItem.isMyAd(AppPreferences.getUserIdLogged())) {
            shareText = String.format(DeloreanApplication.getInstance().getString(R.string.item_details_share_own),
                    adItem.getTitle(), "", "shopapp");
        } else {
            shareText = String.format(context.getString(R.string.item_details_share), "", "", "shopapp");
        }
        return shareText;
    }


    public static String getShareTextWithId(AdItem adItem, Context context) {
        String shareText = "";
        // Makes the same owner choice as getShareText, but both messages receive the item URI from
        // AppLinks, and the non-owner message also gets the title.
        if (adItem.isMyAd(AppPreferences.getUserIdLogged())) {
            shareText = String.format(DeloreanApplication.getInstance().getString(R.string.item_details_share_own),
                    adItem.getTitle(), AppLinks.getItemUri(adItem.getId()), "shopapp");
        } else {
            shareText = String.format(context.getString(R.string.item_details_share), adItem.getTitle(),
                    AppLinks.getItemUri(adItem.getId()), "shopapp");
        }
        return shareText;
    }
}
