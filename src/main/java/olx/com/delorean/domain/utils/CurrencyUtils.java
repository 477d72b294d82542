/*
 * Parses and formats prices as whole numbers using process-wide separator and currency settings.
 * initLocationPreferences must run first, since every format path reads the static fields it sets.
 * Parsing strips a trailing ".0", the thousand separator and whitespace, and turns unparseable
 * text into 0. Formatting groups digits with ',' through DecimalFormat, then replaceSeparator
 * swaps in the configured separator. The locale variant follows the locale's currency layout with
 * the symbol blanked.
 */
package olx.com.delorean.domain.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CurrencyUtils {

    /**
     * The separator shown between digit groups, also stripped when parsing. Formatting always
     * groups with ',' first and substitutes this afterwards.
     */
    private static String separatorThousand;
    private static char groupingSeparator;
    private static char decimalSeparator;
    private static String currencyPre;
    private static String currencyPos;
    private static String numberFormat;

    public static String getFormattedValue(String price) {
        Double oPrice = getDoubleValue(price);
        return getStringValue(oPrice);
    }

    public static String getFormattedValueWithLocale(String price, Locale locale) {
        Double oPrice = getDoubleValue(price);
        return getStringValueWithLocale(oPrice, locale);
    }

    private static String getStringValue(Double oPrice) {
        DecimalFormat formatter;
        DecimalFormatSymbols symbols;
        symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(decimalSeparator);
        symbols.setGroupingSeparator(groupingSeparator);
        formatter = new DecimalFormat(numberFormat, symbols);
        // The pattern has no fraction part, so decimals are rounded away: 1234.56 gives "1,235"
        // before the separator is replaced.
        String formattedPrice = formatter.format(oPrice);
        formattedPrice = replaceSeparator(formattedPrice);
        return formattedPrice;
    }

    private static String replaceSeparator(String formattedPrice){
        // With separatorThousand ".", "1,234,567" becomes "1.234.567". Character code 160 is
        // mapped to the same separator.
        formattedPrice = formattedPrice.replace(String.valueOf(groupingSeparator), separatorThousand);
        return formattedPrice.replace(String.valueOf((char) 160), separatorThousand);
    }

    private static String getStringValueWithLocale(Double oPrice, Locale locale) {
        // Going through String.valueOf keeps the short decimal text of the double, e.g. 0.1,
        // instead of its exact binary expansion.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(oPrice));
        return getFormattedLocatedValue(bigDecimal, locale);
    }

    public static String getFormattedValue(String price, String negotiableLabel, Double maxPriceFIlter, boolean showNegotiableLabel) {
        Double oPrice = getDoubleValue(price);

        // Empty text or a zero value gives "". Unparseable text counts as zero because it parses
        // to 0.
        if (price.isEmpty() || oPrice == 0) {
            return "";
        } else if (maxPriceFIlter != null && oPrice.compareTo(maxPriceFIlter) > 0) {
            if (showNegotiableLabel) {
                return negotiableLabel;
            } else {
                oPrice = maxPriceFIlter;
            }
        }

        return getStringValue(oPrice);
    }

    public static Double getDoubleValue(String price) {
        price = deserializeValue(price);
        return parseDouble(price);
    }

    private static String deserializeValue(String price) {
        int beginIndex = price.length();

        // The ".0" is cut before separators are removed, so with "." as the separator "1500.0"
        // stays 1500 instead of becoming 15000.
        if(beginIndex >= 2 && price.substring(beginIndex - 2, beginIndex).equals(".0")){
            price = price.substring(0, beginIndex - 2);
        }

        // The separator goes inside a regex character class together with whitespace.
        price = price.replaceAll("[" + separatorThousand  + "\\s]", "");

        return price;
    }

    private static double parseDouble(String price){
        double aux = 0;

        try{
            aux = Double.parseDouble(price);
        }catch(NumberFormatException ex){
            aux = 0;
        }

        return aux;
    }

    /**
     * Grouping is fixed at ',' and the decimal mark at '.' internally; only the displayed
     * separator and the currency prefix and suffix come from the arguments.
     */
    public static void initLocationPreferences(String separatorThousand, String currencyPre, String currencyPos) {
        CurrencyUtils.separatorThousand = separatorThousand;
        CurrencyUtils.groupingSeparator = ',';
        CurrencyUtils.decimalSeparator = '.';
        CurrencyUtils.currencyPre = currencyPre;
        CurrencyUtils.currencyPos = currencyPos;
        CurrencyUtils.numberFormat = "###,###,###,###";
    }

    public static String getPrefixCurrency() {
        return currencyPre;
    }

    public static String getSuffixCurrency() {
        return currencyPos;
    }

    public static String getCurrencyLabel() {
        return getPrefixCurrency() + getSuffixCurrency();
    }

    public static String getSeparatorThousand() {
        return separatorThousand;
    }

    public static String getFormattedValueWithCurrency(String value) {
        String preCurrency = getPrefixCurrency();
        // A space is added only next to a non-empty prefix or suffix. For example, prefix "$", an
        // empty suffix, separator "." and "1500" give "$ 1.500".
        if (!preCurrency.isEmpty()) {
            preCurrency = preCurrency + " ";
        }

        String posCurrency = getSuffixCurrency();
        if (!posCurrency.isEmpty()) {
            posCurrency = " " + posCurrency;
        }

        return preCurrency + getFormattedValue(value) + posCurrency;
    }

    public static String getCurrencyWithoutSpace(String value) {
        // Null or empty input gives "" rather than a bare currency label.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return getPrefixCurrency() + getFormattedValue(value) + getSuffixCurrency();
    }

    public static boolean isFormattedPrice(String value) {
        // Starts true, so null or empty input passes, and so does an unset prefix or suffix. Each
        // prefix or suffix that is set must match.
        boolean result = true;

        if (!TextUtils.isEmpty(value)) {
            String preCurrency = getPrefixCurrency();
            if (!TextUtils.isEmpty(preCurrency)) {
                result &= value.startsWith(preCurrency);
            }
            String posCurrency = getSuffixCurrency();
            if (!TextUtils.isEmpty(posCurrency)) {
                result &= value.endsWith(posCurrency);
            }
        }
        return result;
    }


    public static String getFormattedLocatedValue(BigDecimal value, Locale l){
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance(l);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        // No fraction digits and a blank currency symbol leave only the grouped number, placed as
        // the locale lays out currency.
        formatter.setMaximumFractionDigits(0);
        symbols.setCurrencySymbol("");
        symbols.setGroupingSeparator(groupingSeparator);
        formatter.setDecimalFormatSymbols(symbols);

        String formattedPrice = formatter.format(value);
        formattedPrice = replaceSeparator(formattedPrice);
        return formattedPrice;
    }
}
