/*
 * Derives the server, chat and link settings from the selected Country, which comes from the app's
 * country repository, and from its site code. Most lookups read getCountry2 afresh on each call.
 * getSiteCode2 feeds the per-site switches that build the chat address, chat API domain and
 * region. Link checks combine the app's own URI scheme, a stored endpoint override and the
 * country's allowed domains.
 */
package olx.com.delorean.util;

import android.net.Uri;
import android.text.TextUtils;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.helpers.AppPreferences;

import java.util.Locale;

public abstract class ServerConfig {

    private static final String logTag = DeeplinkConfig.class.getSimpleName();

    @Deprecated
    public static String getBaseUrl() {
        // With no country selected, the result is an empty string and an error is logged.
        String baseUrl = "";
        Country country = getCountry2();
        if (country == null) {
            Logger2.logError(logTag, "Country not selected");
        } else {
            baseUrl = AppPreferences.getEndPoint();
            if (baseUrl == null) {
                baseUrl = country.getProtocol() + "://" + country.getApiDomain();
            }
        }
        return baseUrl;
    }

    public static boolean isDeeplinkUri(Uri uri) {
        String scheme = DeloreanApplication.getAppContext().getResources().getString(R.string.deeplink_scheme);
        // The scheme must match the resource exactly, since equals is case-sensitive.
        return scheme.equals(uri.getScheme());
    }

    public static boolean matchesAllowedDomain(Uri uri) {
        // Example: the allowed entry .shop.test becomes shop.test. The host m.shop.test matches
        // through the dot suffix, while badshop.test does not, because the suffix test requires a
        // leading dot.
        for (String allowedDomain : getCountry2().getAllowedDomains()) {
            String domain = hostOf(allowedDomain);
            // Entries that yield no host are skipped rather than matching everything.
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            String host = uri.getHost();
            if (host == null) {
                continue;
            }
            host = host.toLowerCase(Locale.US);
            if (domain.startsWith(".")) {
                domain = domain.substring(1);
            }
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    private static String hostOf(String address) {
        if (address == null) {
            return null;
        }
        String host = address.contains("://") ? Uri.parse(address).getHost() : address;
        return host == null ? null : host.toLowerCase(Locale.US);
    }

    public static boolean isInternalUrl(Uri uri) {
        // Without a country no URL counts as internal, and the check stops here.
        if (getCountry2() == null) {
            Logger2.logError(logTag, "Country not selected");
            return false;
        }
        if (isDeeplinkUri(uri)) {
            return true;
        }

        String endPoint = AppPreferences.getEndPoint();
        // When an endpoint override is set, only an exact host match with it counts. Subdomains
        // and the allowed-domain list are not consulted in this case.
        if (endPoint != null) {
            String endPointHost = hostOf(endPoint);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(endPointHost) && host != null
                    && host.toLowerCase(Locale.US).equals(endPointHost)) {
                return true;
            } else {
                return false;
            }
        } else {
            return matchesAllowedDomain(uri);
        }
    }

    @Deprecated
    public static String getBaseUrlCompat() {
        return getBaseUrl();
    }

    private static String getChatAddress() {
        String chatDomain = getCountry2().getChatDomain();
        // A chat domain set on the country wins. Otherwise the address is built from the site code
        // and build type.
        return (TextUtils.isEmpty(chatDomain)) ? buildChatAddress() : chatDomain;
    }

    private static String buildChatAddress() {
        olx.com.delorean.settings.AppPreferences appConfig = DeloreanApplication.getInstance().getAppConfig();
        String chatAddress = "";

        // Non-production builds use the site's garage code plus -stg or -dev on the development
        // chat domain. For example, a staging build for site code letgocz starts with cz-stg. Both
        // branches append port 5222.
        if (!appConfig.isProduction()) {
            chatAddress += getGarageCode(getSiteCode2());
            chatAddress += appConfig.isStaging() ? "-stg" : "-dev";
            chatAddress += ".chat.gh.classifieds-dev.example";
            chatAddress += ":5222";
        } else {
            // An unknown site code gives an empty TLD here, which leaves the address as chat:5222.
            chatAddress += "chat" + getTldForCurrentRegion(getSiteCode2());
            chatAddress += ":5222";
        }
        return chatAddress;
    }

    public static String getChatApiDomain2() {
        String chatApiDomain = getCountry2().getChatApiDomain();
        return (TextUtils.isEmpty(chatApiDomain)) ? buildChatApiDomain() : chatApiDomain;
    }

    private static String buildChatApiDomain() {
        String literalChat = "xchat";
        String siteCode = getSiteCode2();
        // This switch has no default, so an unknown or empty site code returns just xchat.
        switch (siteCode){
            case "olxgh":
                literalChat += ".classifieds-gh.example";
                break;
            case "olxza":
                literalChat += ".classifieds-za.example";
                break;
            case "olxpk":
                literalChat += ".classifieds-co-pk.example";
                break;
            case "olxin":
                literalChat += ".classifieds-in.example";
                break;
            case "letgoar":
                literalChat += ".marketplace-ar.example";
                break;
            case "letgocz":
                literalChat += ".marketplace-cz.example";
                break;
            case "letgosk":
                literalChat += ".marketplace-sk.example";
                break;
            case "letgohr":
                literalChat += ".marketplace-hr.example";
                break;
            case "letgosi":
                literalChat += ".marketplace-si.example";
                break;
            case "olxtz":
                literalChat += ".classifieds-tz.example";
                break;
            case "olxug":
                literalChat += ".classifieds-ug.example";
                break;
            case "olxke":
                literalChat += ".classifieds-ke.example";
                break;
            case "olxng":
                literalChat += ".classifieds-ng.example";
                break;
        }
        return literalChat;
    }

    private static String getTldForCurrentRegion(String siteCode) {
        String tld;
        switch (siteCode) {
            case "olxgh":
                tld = ".classifieds-gh.example";
                break;
            case "olxza":
                tld = ".classifieds-za.example";
                break;
            case "letgoar":
                tld = ".marketplace-ar.example";
                break;
            case "olxpk":
                tld = ".classifieds-pk.example";
                break;
            case "olxin":
                tld = ".classifieds-in.example";
                break;
            case "letgocz":
                tld = ".marketplace-cz.example";
                break;
            case "letgosk":
                tld = ".marketplace-sk.example";
                break;
            case "letgohr":
                tld = ".marketplace-hr.example";
                break;
            case "letgosi":
                tld = ".marketplace-si.example";
                break;
            case "olxtz":
                tld = ".classifieds-tz.example";
                break;
            case "olxug":
                tld = ".classifieds-ug.example";
                break;
            case "olxke":
                tld = ".classifieds-ke.example";
                break;
            case "olxng":
                tld = ".classifieds-ng.example";
                break;
            default:
                tld = "";
        }
        return tld;
    }

    private static String getGarageCode(String siteCode) {
        String garage;
        switch (siteCode) {
            case "olxgh":
                garage = "gh";
                break;
            case "olxza":
                garage = "za";
                break;
            case "olxpk":
                garage = "pk";
                break;
            case "olxin":
                garage = "in";
                break;
            case "letgoar":
                garage = "ar";
                break;
            case "letgocz":
                garage = "cz";
                break;
            case "letgosk":
                garage = "sk";
                break;
            case "letgohr":
                garage = "hr";
                break;
            case "letgosi":
                garage = "si";
                break;
            case "olxtz":
                garage = "tz";
                break;
            case "olxug":
                garage = "ug";
                break;
            case "olxke":
                garage = "ke";
                break;
            case "olxng":
                garage = "ng";
                break;
            default:
                garage = "";
        }
        return garage;
    }

    public static String getChatHost() {
        // The address has the form host:port. For example, chat.shop.test:5222 splits into the
        // host chat.shop.test and the port 5222.
        return getChatAddress().split(":")[0];
    }

    public static int getChatPort() {
        String[] address = getChatAddress().split(":");
        return Integer.parseInt(address[1]);
    }

    public static Country getCountry2() {
        return DeloreanApplication.getInstance().getAppComponent().getCountryRepository().getCountry();
    }

    public static boolean hasCountry() {
        Country country = getCountry2();
        return country != null;
    }

    public static String getZendeskUrl2() {
        return getCountry2().getZendeskUrl();
    }

    public static String getSiteCode2() {
        String siteCode;
        if (getCountry2() != null) {
            // A country without a site code falls back to getDefaultSiteCode. No country at all
            // gives an empty string, which every per-site switch treats as unknown.
            siteCode = (getCountry2().getSiteCode() != null) ? getCountry2().getSiteCode() : getDefaultSiteCode();
        } else {
            siteCode = "";
        }
        return siteCode;
    }

    public static String getDefaultSiteCode() {
        String defaultSiteCode = "";
        // The result is letgoar only while a user is logged in, and empty otherwise.
        if(defaultSiteCode.isEmpty() && AppPreferences.isUserLoggedIn()) {
            defaultSiteCode = "letgoar";
        }
        return defaultSiteCode;
    }

    public static String getCountryName() {
        String countryName = "";
        if(getCountry2() != null) {
            countryName = getCountry2().getName();
        }
        return countryName;
    }

    public static String getAppName() {
        return "letgo".toLowerCase();
    }

    public static String getRegion() {
        String region;
        // Site codes are grouped into region labels. An unknown or empty code yields NN.
        switch (getSiteCode2()) {
            case "olxgh":
            case "olxza":
            case "olxpk":
            case "olxtz":
            case "olxug":
            case "olxke":
            case "olxng":
                region = "mea";
                break;
            case "letgoar":
                region = "latam";
                break;
            case "olxin":
                region = "asia";
                break;
            case "letgocz":
            case "letgosk":
            case "letgosi":
            case "letgohr":
                region = "cee";
                break;
            default:
                region = "NN";
                break;
        }
        return region;
    }

    public static String getPlatformTag() {
        String platformTag;
        // The switch is on a constant, so the result is p-letgo-android.
        switch ("letgo") {
            case "OLX":
                platformTag = "p-olx-android";
                break;
            case "letgo":
                platformTag = "p-letgo-android";
                break;
            default:
                platformTag = "p-letgo-android";
        }
        return platformTag;
    }

    public static Uri getTestingUri() {
        return Uri.parse("https://play.google.com/apps/testing/com.letgo.ar");
    }

    public static String getSocialProvider() {
        return "facebook";
    }

    public static String getOriginHeaderName() {
        return "X-Origin-Panamera";
    }

}
