/*
 * Describes one country's site configuration: its domains, protocol, site and ISO codes, calling
 * code, map centre, privacy links and related URLs. Identity rests on siteCode, while sorting
 * rests on name.
 */
package olx.com.delorean.domain.entity;

import java.util.List;

public class Country implements Comparable<Country> {

    private String name;
    private String apiDomain;
    private String chatApiDomain;
    private String chatDomain;
    private String siteCode;
    private String isoCode;
    private String protocol;
    private String zendeskUrl;
    private String callingCode;
    private MapLocation mapCenter;
    private PrivacyLinks privacyLinks;
    private String notificationHubUrl;
    private String reskinningLearnMoreUrl;
    private String staticsDomain;
    private List<String> allowedDomains;

    public String getName() {
        return name;
    }

    public String getApiDomain() {
        return apiDomain;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getZendeskUrl() {
        return zendeskUrl;
    }

    public String getSiteCode() {
        return siteCode;
    }

    /**
     * Returns the mapCenter field even though the getter is named getMap.
     */
    public MapLocation getMap() {
        return mapCenter;
    }

    public String getChatDomain() {
        return chatDomain;
    }

    public String getChatApiDomain() {
        return chatApiDomain;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getNotificationHubUrl() {
        return notificationHubUrl;
    }

    public PrivacyLinks getPrivacyLinks() {
        return privacyLinks;
    }

    public String getReskinningLearnMoreURL() {
        return reskinningLearnMoreUrl;
    }

    public String getStaticsDomain() {
        return staticsDomain;
    }

    /**
     * Compares siteCode case-insensitively, so site codes "ar" and "AR" count as the same country.
     * Both objects need a non-null siteCode, or the comparison throws NullPointerException.
     */
    @Override public boolean equals(Object otherObject) {
        if (otherObject != null && otherObject instanceof Country) {
            if (otherObject == this) {
                return true;
            }
            Country country = (Country) otherObject;
            return siteCode.equalsIgnoreCase(country.siteCode);
        }
        return false;
    }

    /**
     * Uses the exact siteCode string, so a null siteCode throws NullPointerException here as well.
     */
    @Override public int hashCode() {
        return siteCode.hashCode();
    }

    /**
     * Orders countries by name using String.compareTo, which is case-sensitive lexicographic
     * order. A null argument returns 0, as if the two were equal. A null name on this object
     * throws NullPointerException.
     */
    @Override public int compareTo(Country country) {
        if (country != null) {
            return this.name.compareTo(country.name);
        }
        return 0;
    }

    public List<String> getAllowedDomains() {
        return allowedDomains;
    }

    public String getCallingCode() {
        return callingCode;
    }
}
