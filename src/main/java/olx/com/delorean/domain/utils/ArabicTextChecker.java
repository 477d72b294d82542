/*
 * Replaces each digit of either Arabic-Indic block with the ASCII digit of the same value and
 * copies every other character unchanged; null input returns null.
 */
package olx.com.delorean.domain.utils;

/**
 * Normalises numbers typed with Arabic-Indic or Eastern Arabic-Indic digits to ASCII digits.
 */
public class ArabicTextChecker {

    private static final char ARABIC_INDIC_ZERO = '\u0660';
    private static final char EASTERN_ARABIC_INDIC_ZERO = '\u06F0';

    public static String checkAndFormatUserInput(String input) {
        if (input == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Each block holds ten consecutive digits starting at its zero, so the offset is the
            // digit's value: U+0663 minus U+0660 is 3, which becomes '3'.
            if (c >= ARABIC_INDIC_ZERO && c <= ARABIC_INDIC_ZERO + 9) {
                c = (char) ('0' + (c - ARABIC_INDIC_ZERO));
            } else if (c >= EASTERN_ARABIC_INDIC_ZERO && c <= EASTERN_ARABIC_INDIC_ZERO + 9) {
                c = (char) ('0' + (c - EASTERN_ARABIC_INDIC_ZERO));
            }
            builder.append(c);
        }
        return builder.toString();
    }
}
