package olx.com.delorean.helpers;

import java.security.SecureRandom;
import java.util.Random;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.util.Sha1Hasher;

/**
 * A single SecureRandom instance is shared by every call.
 */
public class RandomUtils {
    static Random random = new SecureRandom();

    /**
     * Generated a random String in Base62
     *
     * @param length Size of string
     * @return base62String
     */
    public static String randomString(int length) {
        // length must be non-negative, because a negative StringBuilder capacity throws. A length
        // of 0 returns "".
        StringBuilder str = new StringBuilder(length);
        // 62 characters, so nextInt picks a uniform index from 0 to 61.
        String charBase62 = "0123456789qwertyuiopQWERTYUIOPasdfghjklASDFGHJKLzxcvbnmZXCVBNM";
        for (int i = 0; i < length; i++) {
            str.append(charBase62.charAt(random.nextInt(charBase62.length()))); // select a random char from the String
        }
        return str.toString();
    }
    /**
     * Generated a Token with Hash
     *
     * @return 48 random characters followed by the first 2 characters of their hash
     */
    public static String generateToken() {
        String token = randomString(48);
        // This fallback is used only if hashing throws, so the token is always 48 + 2 = 50
        // characters.
        String hashString = "aa";
        try {
            hashString = Sha1Hasher.sha1Hex(token);
        } catch (Exception ignored) {
        }
        return token + hashString.substring(0, 2);
    }

    public static String getUserId() {
        return DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().getUserIdLogged();
    }
}
