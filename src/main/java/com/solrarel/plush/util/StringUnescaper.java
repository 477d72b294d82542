/*
 * Small string helpers: unescape drops escape backslashes, and the others format a time of day,
 * test for an http or https URL, and pick a label.
 */
package com.solrarel.plush.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.webkit.URLUtil;

import java.util.Date;

public class StringUnescaper {

    public static String unescape(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A backslash is skipped and the next character kept literally, so a\nb (backslash, n)
            // becomes anb; a trailing lone backslash is kept because nothing follows it.
            if (c == '\\' && i + 1 < value.length()) {
                c = value.charAt(++i);
            }
            result.append(c);
        }
        return result.toString();
    }

    public static String formatTimestamp(Context context, long timestamp) {
        // Uses the device's locale and 12/24-hour setting through the context; only the time of
        // day is shown.
        return DateFormat.getTimeFormat(context).format(new Date(timestamp));
    }

    public static boolean isUrl(String value) {
        return URLUtil.isNetworkUrl(value);
    }

    /**
     * Returns the first non-empty of button text, then title; null and empty both count as
     * missing.
     */
    public static String buildUiElement(String buttonText, String titleText, String defaultName) {
        if (!TextUtils.isEmpty(buttonText)) {
            return buttonText;
        }
        if (!TextUtils.isEmpty(titleText)) {
            return titleText;
        }
        return defaultName;
    }
}
