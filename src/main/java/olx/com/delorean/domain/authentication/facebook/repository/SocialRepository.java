/*
 * Declares the social-account operations the domain layer depends on: Facebook link and
 * email-permission checks, follower and following origin strings per user, counter storage, social
 * country, Facebook logout and token lookup by network name.
 */
package olx.com.delorean.domain.authentication.facebook.repository;

import olx.com.delorean.data.entity.user.CountersResponse;

public interface SocialRepository {

    boolean needLinkFacebook();

    boolean isMyUser(String userId);

    String getSocialFollowersOrigin(String userId);

    String getSocialFollowingOrigin(String userId);

    void setCounters(CountersResponse counters);


    boolean hasFacebookEmailPermission();

    String getSocialCountry();

    void logOutFacebook();

    String getToken(String network);
}
