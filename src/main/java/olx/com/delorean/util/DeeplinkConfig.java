package olx.com.delorean.util;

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
}
