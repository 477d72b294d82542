package olx.com.delorean.util;

import android.net.Uri;

import com.letgo.ar.R;

public class DeeplinkConfig extends ServerConfig {

    /**
     * Returns a string resource ID, not a domain. Only the four listed site codes have their own
     * resource; every other code, including an empty one, uses the default.
     */
    public static int getAllowedDomainRes() {
        int allowedDomain;
        switch (getSiteCode2()) {
            case "letgocz":
                allowedDomain = R.string.deeplink_allowed_domain_cz;
                break;
            case "letgosk":
                allowedDomain = R.string.deeplink_allowed_domain_sk;
                break;
            case "letgohr":
                allowedDomain = R.string.deeplink_allowed_domain_hr;
                break;
            case "letgosi":
                allowedDomain = R.string.deeplink_allowed_domain_si;
                break;
            default:
                allowedDomain = R.string.deeplink_allowed_domain;
                break;
        }
        return allowedDomain;
    }

    /**
     * The string resource of the web address that app links are built on.
     */
    public static int getChatAddress() {
        return getAllowedDomainRes();
    }

    /**
     * A link of the app's own scheme, or one of a host the country allows.
     */
    public static boolean isValidDeeplink(Uri uri) {
        return isDeeplinkUri(uri) || (hasCountry() && matchesAllowedDomain(uri));
    }

    public static String getBrand() {
        return getAppName();
    }

    public static String getAppBrand() {
        return getAppName();
    }

    public static String getBusinessRegion() {
        return getRegion();
    }

    /**
     * The base URL the ads client sends its requests to.
     */
    public static String getClientInfo() {
        return getBaseUrl();
    }
}
