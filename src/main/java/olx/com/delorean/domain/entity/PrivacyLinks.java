/*
 * An immutable holder for the terms, privacy and cookies URLs, set once through the constructor.
 */
package olx.com.delorean.domain.entity;

public class PrivacyLinks {

    private final String termsUrl;
    private final String privacyUrl;
    private final String cookiesUrl;

    public PrivacyLinks(String termsUrl, String privacyUrl, String cookiesUrl) {
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
        this.cookiesUrl = cookiesUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getCookiesUrl() {
        return cookiesUrl;
    }
}
