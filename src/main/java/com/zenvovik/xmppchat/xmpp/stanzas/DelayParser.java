/*
 * Rewrites an XEP-0082 stamp into the one pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ and parses it with
 * SimpleDateFormat, giving null when parsing fails.
 */
package com.zenvovik.xmppchat.xmpp.stanzas;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads XEP-0082 timestamps such as 2020-01-01T10:00:00Z or 2020-01-01T10:00:00.123Z.
 */
public final class DelayParser {

    private DelayParser() {
    }

    /**
     * Milliseconds since the epoch, or null for a missing or unreadable stamp.
     */
    public static Long parse(String stamp) {
        if (stamp == null) {
            return null;
        }
        String value = stamp.replace("Z", "+0000");
        int dot = value.indexOf('.');
        if (dot >= 0) {
            int end = dot + 1;
            while (end < value.length() && Character.isDigit(value.charAt(end))) {
                end++;
            }
            // Fraction digits are padded or cut to three, so ".5" becomes ".500" and ".123456"
            // becomes ".123".
            String millis = (value.substring(dot + 1, end) + "000").substring(0, 3);
            value = value.substring(0, dot) + "." + millis + value.substring(end);
        } else {
            int zone = Math.max(value.lastIndexOf('+'), value.lastIndexOf('-'));
            // Requiring a position above 10 skips the date's own hyphens, so
            // "2020-01-01T10:00:00+0000" gets ".000" before the '+'. A stamp with no offset is
            // left unchanged and then fails to parse.
            if (zone > 10) {
                value = value.substring(0, zone) + ".000" + value.substring(zone);
            }
        }
        // The Z pattern accepts "+0530" but not "+05:30", so the colon is removed.
        value = value.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
