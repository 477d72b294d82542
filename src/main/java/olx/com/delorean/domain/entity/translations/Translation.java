/*
 * Fills placeholder text with one or two numbers. Each number is first turned into a string:
 * grouped in the default locale for currency or localized formats, and plain digits otherwise.
 * Every literal "%1$s" and "%2$s" is then replaced with String.replace, not String.format, so any
 * other format codes in the text stay as they are.
 */
package olx.com.delorean.domain.entity.translations;

import java.text.NumberFormat;
import java.util.Locale;

import olx.com.delorean.domain.entity.filter.search_fields.NumberFormatType;

public class Translation {

    private static final String TRANSLATION_STRING_POS_1 = "%1$s";
    private static final String TRANSLATION_STRING_POS_2 = "%2$s";

    public static String translateString(String fulltext, long val1, long val2,
            NumberFormatType numberFormatType) {
        return translateString(fulltext, getString(val1, numberFormatType),
                getString(val2, numberFormatType));
    }

    public static String translateString(String fulltext, long val1,
            NumberFormatType numberFormatType) {
        return translateString(fulltext, getString(val1, numberFormatType));
    }

    public static String translateString(String fulltext, CharSequence val1) {
        return fulltext.replace(TRANSLATION_STRING_POS_1, val1);
    }

    /**
     * Replaces "%1$s" first, so any "%2$s" text inside val1 is then replaced by val2 as well.
     */
    private static String translateString(String fulltext, CharSequence val1, CharSequence val2) {
        return fulltext.replace(TRANSLATION_STRING_POS_1, val1)
                .replace(TRANSLATION_STRING_POS_2, val2);
    }

    /**
     * A null format type, or any type other than currency or localized, gives plain digits. For
     * example, 1234567 gives "1234567" with a null type and "1,234,567" for localized under an
     * English US default locale.
     */
    private static CharSequence getString(long val, NumberFormatType numberFormatType) {
        if (numberFormatType == null) {
            return intToString(val);
        }
        switch (numberFormatType) {
            case currency:
            case localized:
                return transformNumberToLocalizedNumber(val);
            default:
                return intToString(val);
        }
    }

    private static CharSequence intToString(long num) {
        return String.format(Locale.getDefault(), "%d", num);
    }

    private static CharSequence transformNumberToLocalizedNumber(int feedAdServerItems) {
        return transformNumberToLocalizedNumber((long) feedAdServerItems);
    }

    /**
     * Uses NumberFormat for the default locale, so the grouping separators change with the device
     * locale.
     */
    public static CharSequence transformNumberToLocalizedNumber(long feedAdServerItems) {
        return NumberFormat.getNumberInstance().format(feedAdServerItems);
    }
}
