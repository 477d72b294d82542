/*
 * Implements SocialRepository by delegating each call to static SocialProfileHelper or
 * FacebookSessionHelper methods; the class keeps no state.
 */
package olx.com.delorean.data;

import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.data.entity.user.CountersResponse;
import olx.com.delorean.auth.social.FacebookSessionHelper;
import olx.com.delorean.auth.social.SocialProfileHelper;

public class SocialApplicationRepository implements SocialRepository {

    @Override
    public String getSocialCountry() {
        // Returns SocialProfileHelper's session token under this method's name.
        return SocialProfileHelper.getSessionToken();
    }

    @Override
    public String getToken(String name) {
        return SocialProfileHelper.getTokenForProvider(name);
    }

    @Override
    public boolean hasFacebookEmailPermission() {
        // Returns the result of FacebookSessionHelper.isFacebookLoggedInWithoutEmail as is.
        return FacebookSessionHelper.isFacebookLoggedInWithoutEmail();
    }

    @Override
    public void setCounters(CountersResponse counters) {

    }

    @Override
    public void logOutFacebook() {
        FacebookSessionHelper.logOutFacebook();
    }

    @Override
    public String getSocialFollowingOrigin(String targetUserId) {
        // SocialProfileHelper works out both the following and the followers origins from the
        // target user id.
        return SocialProfileHelper.getFollowingSection(targetUserId);
    }

    @Override
    public String getSocialFollowersOrigin(String targetUserId) {
        return SocialProfileHelper.getFollowersSection(targetUserId);
    }

    @Override
    public boolean needLinkFacebook() {
        // True when SocialProfileHelper reports the Facebook link as unverified.
        return SocialProfileHelper.isFacebookUnverified();
    }

    @Override
    public boolean isMyUser(String userId) {
        // Delegates the own-profile check for the given id.
        return SocialProfileHelper.isOwnProfile(userId);
    }
}
