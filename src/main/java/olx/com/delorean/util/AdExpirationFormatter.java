/*
 * Turns an ad's expiration timestamp string into a localized message. formatExpirationDate parses
 * the string with DateFormatter's date-with-time pattern. buildExpirationMessage then reformats
 * the date with the slash pattern and picks the expired or the expires-on string resource, based
 * on the day difference DateFormatter reports against the current time.
 */
package olx.com.delorean.util;

import android.content.Context;

import com.letgo.ar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdExpirationFormatter {

    public String formatExpirationDate(String expirationDate, Context context) {
        DateFormatter dateFormatter = new DateFormatter(context);
        String adExpirationFormatted = "";
        try {
            SimpleDateFormat formater = new SimpleDateFormat(dateFormatter.getPatternDateWithTime(), Locale.getDefault());
            Date finalDate = formater.parse(expirationDate);
            adExpirationFormatted = buildExpirationMessage(dateFormatter, finalDate, context);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return adExpirationFormatted;
    }

    private String buildExpirationMessage(DateFormatter dateFormatter, Date expirationDate, Context context) {
        SimpleDateFormat formaterVisibility = new SimpleDateFormat(dateFormatter.getPatternDateWithSlash(), Locale.getDefault());
        int daysSinceExpired = dateFormatter.getDifferenceInDays(expirationDate.getTime(), new Date().getTime());
        if (isExpired(daysSinceExpired)) {
            return String.format(context.getResources().getString(R.string.ad_expiration_item_detail_ad_expired), formaterVisibility.format(expirationDate));
        } else {
            return String.format(context.getResources().getString(R.string.ad_expiration_item_detail_expiration_date), formaterVisibility.format(expirationDate));
        }
    }

    /**
     * Zero counts as expired along with negative values, so a difference of 0 days selects the
     * expired message.
     */
    private boolean isExpired(int daysSinceExpired) {
        return daysSinceExpired <= 0;
    }
}
