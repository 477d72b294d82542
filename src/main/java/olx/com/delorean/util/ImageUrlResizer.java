/*
 * Rewrites image URLs on the listed hosts by appending semicolon-separated size, format, quality
 * and profile parameters, sized to the device screen. URLs from any other host pass through
 * unchanged.
 */
package olx.com.delorean.util;

import android.app.Activity;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ImageUrlResizer {

    private static final List<String> trustedHosts = Arrays.asList("apollo-ireland.akamaized.net",
            "apollo-virginia.akamaized.net", "apollo-singapore.akamaized.net");

    public enum ImageSize {
        ONE_COL_LISTING,
        TWO_COLS_LISTING,
        ITEM_PAGE,
        MY_PROFILE,
        GALLERY
    }

    public static boolean isTrustedHost(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Only the parsed host is compared, so path and query do not matter. Any exception
            // while parsing counts as not listed.
            return trustedHosts.contains(uri.getHost());
        } catch (Exception e) {
            return false;
        }
    }

    public static String toWebp(String url) {
        return appendFormat(url, "webp");
    }

    public static String buildResizedUrl(String url, ImageSize imageSize, Activity activity) {

        Activity optActivity = activity;

        // URLs from other hosts are returned unchanged
        if (!isTrustedHost(url))
            return url;

        // The width starts as the screen width, is halved for two columns, halved again on
        // tablets, then rounded up to a multiple of 160. For a 1080 px phone in TWO_COLS_LISTING:
        // 540, then ceil(540/160)=4, so 640. That gives
        // ;s=640x1280;f=webp;q=20;profile=TWO_COLS_LISTING.
        int OFFSET = 160;
        int widthScreenForImg = (int) Math.ceil(DeviceUtils.getScreenWidth(optActivity));
        if (imageSize == ImageSize.TWO_COLS_LISTING) widthScreenForImg = widthScreenForImg / 2;
        boolean isTablet = DeviceUtils.isTablet(optActivity);
        widthScreenForImg = isTablet ? widthScreenForImg / 2 : widthScreenForImg;
        widthScreenForImg = (int) (Math.ceil(widthScreenForImg / (float) OFFSET) * OFFSET);

        switch (imageSize) {
            case TWO_COLS_LISTING:
                // Two-column tiles request a height of twice the width.
                url = appendSize(url, widthScreenForImg, widthScreenForImg * 2);
                url = appendFormat(url, "webp");
                url = appendQuality(url, 20);
                break;
            case ONE_COL_LISTING:
                url = appendSize(url, widthScreenForImg, widthScreenForImg);
                url = appendFormat(url, "webp");
                url = appendQuality(url, 20);
                break;
            case ITEM_PAGE:
            case MY_PROFILE:
                url = appendSize(url, widthScreenForImg, widthScreenForImg);
                url = appendFormat(url, "webp");
                url = appendQuality(url, 40);
                break;
            // GALLERY adds only the webp format, with no size or quality parameter.
            case GALLERY:
                url = appendFormat(url, "webp");
        }

        // if imageSize is not null, append profile to url
        url = imageSize != null ? appendProfile(url, imageSize) : url;

        return url;
    }

    protected static String appendProfile(String imageUrl, ImageSize imageSize) {
        return imageUrl + ";profile=" + imageSize.toString();
    }

    protected static String appendSize(String imageUrl, int width, int height) {
        return String.format(Locale.US, "%s;s=%dx%d", imageUrl, width, height);
    }

    protected static String appendFormat(String imageUrl, String imageFormat) {
        return String.format("%s;f=%s", imageUrl, imageFormat);
    }

    protected static String appendQuality(String imageUrl, int quality) {
        return String.format(Locale.US, "%s;q=%d", imageUrl, quality);
    }

}
