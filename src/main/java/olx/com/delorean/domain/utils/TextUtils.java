/*
 * String helpers: null-or-empty checks for String and CharSequence, plus a builder for a label
 * followed by a count.
 */
package olx.com.delorean.domain.utils;

public class TextUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * A null label becomes empty, so ("Cars", 3) gives "Cars (3)" and (null, 3) gives " (3)".
     */
    public static String buildStringWithCounter(String strOrig, int counter) {
        String value = strOrig == null? "" : strOrig;
        return value
                .concat(" ")
                .concat("(")
                .concat(String.valueOf(counter))
                .concat(")");
    }
}
