package olx.com.delorean.util;

import android.webkit.MimeTypeMap;

/**
 * Utility class for checking if an url is an image url
 */

public class ImageUrlChecker {

    /**
     * Checks if the url is a jpg or png file
     * @param url the url to check
     * @return a boolean whether the url is an image
     */
    public static boolean isImageUrl(String url) {
        // An empty extension, as for a URL without one, maps to no MIME type, so the result is
        // false.
        String fileExt = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
        return "image/jpeg".equals(mimeType)
                || "image/jpg".equals(mimeType)
                || "image/png".equals(mimeType);
    }
}
