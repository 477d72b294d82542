package olx.com.delorean.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes strings with SHA-1.
 */
public class Sha1Hasher {

    /**
     * This method hashes the received string with SHA1 algorithm, returning the hash as string (in hexadecimal).
     *
     * @param original the string to hash.
     * @return the hash (hexadecimal) of the string.
     */
    public static String sha1Hex(String original) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // Creates an instance of the SHA1 digester.
        MessageDigest digest = MessageDigest.getInstance("SHA-1");

        // Updates the hashing value with the string in iso-8859-1.
        digest.update(original.getBytes("iso-8859-1"), 0, original.length());

        // Hashes the value
        byte[] hash = digest.digest();

        // Transforms each byte into its hexadecimal value and concatenates them.
        return toHex(hash);
    }

    /**
     * This method transforms the received byte array into an hexadecimal string representation.
     *
     * @param hash the byte array to transform.
     * @return the hexadecimal string representation of the byte array.
     */
    private static String toHex(byte[] hash) {
        // The string to build with the hexadecimal values.
        StringBuilder buf = new StringBuilder();
        // SHA-1 produces 20 bytes, so the result is always 40 lower-case hex characters with
        // leading zero nibbles kept.
        int len = hash.length;

        // Iterates over each byte in the hash bytes array.
        for (int i = 0; i < len; i++) {
            // Takes the high nibble (4 bits) first, then the low nibble (4 bits) of the current byte.
            for (int j = 1; j > -1; j--) {
                // The byte is sign-extended to int before the shift, and the mask keeps c in
                // 0..15. For example, 0xAB (-85) gives 10 ('a') for the high nibble, then 11 ('b')
                // for the low one.
                int c = (hash[i] >>> (j * 4)) & 0x0F;
                // After the mask c is never negative, so only the upper bound decides between a
                // digit and a letter.
                if ((c >= 0) && (c <= 9))
                    c = '0' + c;
                else
                    c = 'a' + c - 10;

                // Appends the character to string.
                buf.append((char) c);
            }
        }

        // Returns the string with the hexadecimal values of the received byte array.
        return buf.toString();
    }
}
