/*
 * Converts between Date and text in the yyyy-MM-dd'T'HH:mm:ssZ form, using one shared
 * SimpleDateFormat.
 */
package olx.com.delorean.domain.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String ISO_PATTERN_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * The locale is taken from the default when the class loads. SimpleDateFormat keeps mutable
     * state, so each use below locks on this instance.
     */
    private static final SimpleDateFormat isoDateFormatter = new SimpleDateFormat(ISO_PATTERN_FORMAT, java.util.Locale.getDefault());

    public static Date parseDateFromIso(String sDate) {
        Date date;
        try {
            synchronized (isoDateFormatter) {
                date = isoDateFormatter.parse(sDate);
            }
        } catch (ParseException e) {
            // Text that does not parse yields null rather than an exception, so callers must check
            // for it.
            date = null;
        }
        return date;
    }

    public static String formatDateToISO(Date date) {
        synchronized (isoDateFormatter) {
            return isoDateFormatter.format(date);
        }
    }
}
