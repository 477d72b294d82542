/*
 * Defines the session store for the signed-in user: the API token, user and id, favourite ads and
 * users, device token, terms acceptance, several location slots, counters and authentication data.
 * Most state comes as getter and setter pairs, while a few members only read or only clear it.
 */
package olx.com.delorean.domain.repository;

import java.io.Reader;
import java.util.Set;

import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;

public interface UserSessionRepository {

    User getLoggedUser();

    /**
     * There are two ways to set the API token: this overload takes a Token object, and the one
     * further down takes a Reader.
     */
    void setApiToken(Token token);

    Token getApiToken();

    /**
     * Removes the stored API token without taking a replacement.
     */
    void clearApiToken();

    boolean isUserLogged();

    String getUserIdLogged();

    boolean canRequestedLocationPermissions();

    /**
     * Favourites are held as Set<String> ids, so a set passed in cannot contain duplicate ids.
     */
    Set<String> getFavouriteAds();

    void setFavouriteAds(Set<String> favouriteAdIds);

    Set<String> getFavouriteUsers();

    void setFavouriteUsers(Set<String> favouriteUserIds);

    /**
     * The getter takes a default value; the setter takes only the token.
     */
    String getDeviceToken(String defaultValue);

    void setDeviceToken(String token);

    void setTermsAndConditionsAsAccepted();

    boolean wasTermsAndConditionsAccepted();

    /**
     * Four separate location slots follow: a last Location, a last user location, a last GPS
     * location and a posting location. Setting one slot does not set the others.
     */
    Location getLastLocation();

    void setLastLocation(Location location);

    UserLocation getLastUserLocation();

    void setLastUserLocation(UserLocation location);

    UserLocation getLastGPSLocation();

    void setLastGPSLocation(UserLocation location);

    void setPostingLocation(UserLocation location);

    UserLocation getPostingLocation();

    Counters getLoggedUserMetadata();

    void setUserMetadata(Counters metadata);

    void updateProfileName(String name);

    /**
     * Reads a PlaceTree that is stored through saveUserPlaceTree, not through a set method.
     */
    PlaceTree getPlaceTree();

    void setApiToken(Reader asJson);

    String getUserName();

    void setUserName(String userName);

    String getLoginUserName();

    void setLoginUserName(String name);

    void setLoginUser(LoginUser loginUser);

    LoginUser getLoginUser();

    int getTestingPreferenceStatus();

    void setTestingPreferenceStatus(int testingPreferenceStatus);

    void setUser(User user);

    /**
     * Its write side is saveUserEmailPass, named with save rather than set.
     */
    String getUserEmailPass();

    void saveUserEmailPass(String emailPass);

    void saveUserPlaceTree(PlaceTree placeTree);

    void setAuthenticationData(AuthenticationUserData authenticationPinData);

    AuthenticationUserData getAuthenticationData();

    boolean hasPhoneVerification();

    /**
     * Sets the id that getUserIdLogged reads, given as an OAuth user id string.
     */
    void setUserIdLogged(String oauthUserId);
}
