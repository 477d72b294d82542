/*
 * Persists the user session on the device in two SharedPreferences files. The injected preferences
 * hold tokens, the logged user, login data, favourites and locations, mostly as JSON written
 * through the Gson converter, while a private file named by USER_SESSION_PREFERENCES holds the
 * testing status, terms acceptance and the location-permission flag. Construction runs a migration
 * of an old-format profile into the current user entries. Object values go through
 * getJsonPreference and setJsonPreference, where null means remove the key, and setUser keeps the
 * user JSON, user name and logged id together, which isUserLogged relies on. Every write uses
 * apply, so it is visible in memory at once and reaches disk later.
 */
package olx.com.delorean.data.repository.datasource.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import dagger.Lazy;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import olx.com.delorean.data.entity.login.OldProfile;
import olx.com.delorean.data.mapper.UserMetadataEntityMapper;
import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.user.SocialVerification;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.entity.user.UserManager;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.apache.commons.lang3.StringUtils;

@Instrumented
public class UserSessionDeviceStorage implements UserSessionRepository {

    /**
     * Except USER_SESSION_PREFERENCES, which names the private file, and
     * HAS_REQUESTED_LOCATION_PERMISSIONS, which is read from that file, these keys address the
     * injected preferences.
     */
    private static final String DEVICE_TOKEN = "device_token";
    private static final String USER_LOGGED = "loggedUser";
    private static final String USER_EMAIL_PASSWORD = "user_email_password";
    private static final String USER_LOGGED_METADATA = "loggedUserMetadata";
    private static final String USER_ID_LOGGED = "userIdLogged";
    private static final String POSTING_LOCATION = "postingLocation";
    private static final String USER_FAVOURITES_ADS = "user_favourites";
    private static final String USER_FAVOURITES_USERS = "user_favourite_users";
    private static final String USER_SESSION_PREFERENCES = "user_session_preferences";
    private static final String LAST_LOCATION_LAT = "lastLocationLat";
    private static final String LAST_LOCATION_LNG = "lastLocationLng";
    private static final String LAST_USER_LOCATION = "userLastLocation";
    private static final String LAST_GPS_LOCATION = "lastGPSLocation";
    private static final String HAS_REQUESTED_LOCATION_PERMISSIONS = "hasRequestedLocationPermission";
    private static final String LOGIN_USER = "login_user";
    private static final String PANAMERA_API_TOKEN = "panamera_api_token";
    private static final String LOGIN_USER_NAME = "loginUserName";
    private static final String LOCATION_TREE = "location_tree";
    private static final String OLD_PROFILE = "profileResponse";
    private static final String USER_NAME = "userName";
    private static final String AUTHENTICATION_USER_DATA = "authentication_user_data";

    private final SharedPreferences userSessionPreferences;
    private final SharedPreferences preferences;
    private final Gson converter;
    private final UserMetadataEntityMapper userMetadataEntityMapper;
    /**
     * Lazy, so the LogService is only resolved when a token change is first logged.
     */
    private final Lazy<LogService> logService;

    public UserSessionDeviceStorage(SharedPreferences defaultSharedPreferences,
                                    Gson converter,
                                    UserMetadataEntityMapper userMetadataEntityMapper,
                                    Context context,
                                    Lazy<LogService> logService) {
        // A separate private file, so its entries never mix with the injected preferences.
        this.userSessionPreferences = context.getSharedPreferences(USER_SESSION_PREFERENCES, Context.MODE_PRIVATE);
        this.preferences = defaultSharedPreferences;
        this.converter = converter;
        this.userMetadataEntityMapper = userMetadataEntityMapper;
        this.logService = logService;
        // Runs last because migrate reads and writes through the converter, mapper and both
        // preference fields set above.
        migrate(getOldProfile());
    }

    // Moves a profile stored in the old format into the current user entries.
    private void migrate(OldProfile oldProfile) {
        // Only migrates when no current user is stored; the old entry is never removed, so without
        // this check every construction would overwrite the current user with the old profile.
        if (oldProfile != null && getLoggedUser() == null) {
            User user = userMetadataEntityMapper.map(oldProfile.getProfile());
            setUserMetadata(oldProfile.getCounters());
            setUser(user);
        }
    }

    @Override
    public String getDeviceToken(String defaultValue) {
        return preferences.getString(DEVICE_TOKEN, defaultValue);
    }

    @Override
    public void setDeviceToken(String deviceToken) {
        // The token is also pushed to the static UserManager, keeping it in step with the stored
        // value.
        preferences.edit().putString(DEVICE_TOKEN, deviceToken).apply();
        UserManager.setDeviceToken(deviceToken);
    }

    @Override
    public Token getApiToken() {
        // Null when no token was ever stored or after clearApiToken removed it.
        return getJsonPreference(PANAMERA_API_TOKEN, Token.class, null);
    }

    @Override
    public void setApiToken(Token token) {
        // At most the first six characters of each token are logged; the token is stored
        // afterwards whichever branch ran, and null removes the entry.
        if (token == null) {
            logService.get().log("API TOKEN CLEARED");
        } else {
            if (!TextUtils.isEmpty(token.getAccessToken())) {
                logService.get().log("NEW ACCESS TOKEN: " + StringUtils.left(token.getAccessToken(), 6));
            } else {
                logService.get().log("NEW API TOKEN WITH EMPTY ACCESS TOKEN");
            }
            if (!TextUtils.isEmpty(token.getRefreshToken())) {
                logService.get().log("NEW REFRESH TOKEN" + StringUtils.left(token.getRefreshToken(), 6));
            } else {
                logService.get().log("NEW API TOKEN WITH EMPTY REFRESH TOKEN");
            }
        }
        setJsonPreference(PANAMERA_API_TOKEN, token);
    }

    @Override
    public void setApiToken(Reader reader) {
        // The anonymous TypeToken subclass keeps the generic ApiDataResponse<Token> type for Gson,
        // which a plain class literal would lose to erasure.
        Type type = new TypeToken<ApiDataResponse<Token>>() {
        }.getType();
        // Parses the response envelope from the reader and takes its data field as the new token.
        Token token = ((ApiDataResponse<Token>) (!(converter instanceof Gson) ? converter.fromJson(reader, type)
                : GsonInstrumentation.fromJson(converter, reader, type))).getData();
        Token currentToken = getApiToken();
        // Chat and hub tokens are carried over from the stored token, replacing whatever the
        // parsed token held; with no stored token the parsed values stay.
        if (currentToken != null) {
            token.setChatToken(currentToken.getChatToken());
            token.setHubToken(currentToken.getHubToken());
        }
        setApiToken(token);
    }

    @Override
    public void clearApiToken() {
        // The cast picks the Token overload, since a bare null would match both setApiToken
        // methods.
        setApiToken((Token) null);
    }

    private <T> T getJsonPreference(String key, Type type, T defaultValue) {
        // The contains check hands back the caller's default for a missing key instead of parsing
        // a null string.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        String json = preferences.getString(key, null);
        // When converter is a Gson instance the call goes through GsonInstrumentation; the same
        // pattern is used for every conversion in this class.
        return !(converter instanceof Gson) ? converter.fromJson(json, type)
                : GsonInstrumentation.fromJson(converter, json, type);
    }

    private void setJsonPreference(String key, Object value) {
        // Null removes the key, so a later getJsonPreference returns its default rather than
        // parsing stored text.
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            String json = !(converter instanceof Gson) ? converter.toJson(value)
                    : GsonInstrumentation.toJson(converter, value);
            preferences.edit().putString(key, json).apply();
        }
    }

    /**
     * Variant with an explicit Type, used for generic values such as the Map in saveUserPlaceTree,
     * whose runtime class alone does not carry its type parameters.
     */
    private void setJsonPreference(String key, Object value, Type type) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            String json = !(converter instanceof Gson) ? converter.toJson(value, type)
                    : GsonInstrumentation.toJson(converter, value, type);
            preferences.edit().putString(key, json).apply();
        }
    }

    @Override
    public boolean isUserLogged() {
        // Logged-in state is decided only by the stored user id, not by the user JSON or the
        // tokens.
        return !TextUtils.isEmpty(getUserIdLogged());
    }

    @Override
    public String getUserIdLogged() {
        return preferences.getString(USER_ID_LOGGED, "");
    }

    @Override
    public void setUserIdLogged(String userIdLogged) {
        // A null or empty id removes the key, so getUserIdLogged falls back to the empty string.
        if (TextUtils.isEmpty(userIdLogged)) {
            preferences.edit().remove(USER_ID_LOGGED).apply();
        } else {
            preferences.edit().putString(USER_ID_LOGGED, userIdLogged).apply();
        }
    }

    @Override
    public User getLoggedUser() {
        return getJsonPreference(USER_LOGGED, User.class, null);
    }

    @Override
    public Counters getLoggedUserMetadata() {
        return getJsonPreference(USER_LOGGED_METADATA, Counters.class, null);
    }

    @Override
    public void setUserMetadata(Counters counters) {
        setJsonPreference(USER_LOGGED_METADATA, counters);
    }

    @Override
    public boolean hasPhoneVerification() {
        // The id is checked first, so a logged-out session returns false without reading the user
        // JSON.
        return !getUserIdLogged().isEmpty() && getLoggedUser().isVerified(SocialVerification.Social.PHONE);
    }

    @Override
    public void setUser(User user) {
        // The user JSON, user name and logged id are written together; a null user clears all
        // three, which makes isUserLogged return false.
        setJsonPreference(USER_LOGGED, user);
        if (user != null) {
            setUserName(user.getName());
            setUserIdLogged(user.getId());
        } else {
            setUserName(null);
            setUserIdLogged(null);
        }
    }

    @Override
    public void setLoginUser(LoginUser loginUser) {
        setJsonPreference(LOGIN_USER, loginUser);
    }

    @Override
    public LoginUser getLoginUser() {
        return getJsonPreference(LOGIN_USER, LoginUser.class, null);
    }

    @Override
    public void updateProfileName(String nameToUpdate) {
        // An empty name leaves the stored user untouched; otherwise the user is reread, renamed
        // and saved through setUser, so the separate user-name entry changes too.
        if (!TextUtils.isEmpty(nameToUpdate)) {
            User userLogged = getLoggedUser();
            userLogged.setName(nameToUpdate);
            setUser(userLogged);
        }
    }

    @Override
    public void setAuthenticationData(AuthenticationUserData authenticationData) {
        setJsonPreference(AUTHENTICATION_USER_DATA, authenticationData);
    }

    @Override
    public AuthenticationUserData getAuthenticationData() {
        return getJsonPreference(AUTHENTICATION_USER_DATA, AuthenticationUserData.class, null);
    }

    @Override
    public void saveUserPlaceTree(PlaceTree placeTree) {
        // Only the inner map is stored, written with its generic type so the JSON keeps its nested
        // structure.
        if (placeTree == null) {
            preferences.edit().remove(LOCATION_TREE).apply();
        } else {
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            setJsonPreference(LOCATION_TREE, placeTree.getPlaceTree(), type);
        }
    }

    @Override
    public PlaceTree getPlaceTree() {
        // Always returns a PlaceTree; when nothing is stored it wraps a null map.
        Map<String, Object> placeTree = getJsonPreference(LOCATION_TREE, new TypeToken<Map<String, Object>>() {
        }.getType(), null);
        return new PlaceTree(placeTree);
    }

    @Override
    public void setLoginUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            preferences.edit().remove(LOGIN_USER_NAME).apply();
        } else {
            preferences.edit().putString(LOGIN_USER_NAME, userName).apply();
        }
    }

    @Override
    public String getLoginUserName() {
        // Empty string, not null, when no login name is stored.
        return preferences.getString(LOGIN_USER_NAME, "");
    }

    @Override
    public String getUserName() {
        return preferences.getString(USER_NAME, "");
    }

    @Override
    public void setUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            preferences.edit().remove(USER_NAME).apply();
        } else {
            preferences.edit().putString(USER_NAME, userName).apply();
        }
    }

    private Set<String> getStringSetPreference(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    private void setStringSetPreference(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    private void setFloatPreference(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    @Override
    public Set<String> getFavouriteAds() {
        // A fresh empty HashSet is the default each time nothing is stored.
        return getStringSetPreference(USER_FAVOURITES_ADS, new HashSet<>());
    }

    @Override
    public void setFavouriteAds(Set<String> ids) {
        setStringSetPreference(USER_FAVOURITES_ADS, ids);
    }

    @Override
    public Set<String> getFavouriteUsers() {
        return getStringSetPreference(USER_FAVOURITES_USERS, new HashSet<>());
    }

    @Override
    public void setFavouriteUsers(Set<String> ids) {
        setStringSetPreference(USER_FAVOURITES_USERS, ids);
    }

    @Override
    public Location getLastLocation() {
        // Defaults to 0,0 when no location has been saved; values are floats because
        // setLastLocation narrows the doubles, so 12.345678901 comes back as about 12.345679.
        float latitude = preferences.getFloat(LAST_LOCATION_LAT, 0f);
        float longitude = preferences.getFloat(LAST_LOCATION_LNG, 0f);
        return new Location(latitude, longitude);
    }

    @Override
    public void saveUserEmailPass(String emailPass) {
        // Plain string entry rather than JSON; getUserEmailPass returns null when it is absent.
        preferences.edit().putString(USER_EMAIL_PASSWORD, emailPass).apply();
    }

    @Override
    public String getUserEmailPass() {
        return preferences.getString(USER_EMAIL_PASSWORD, null);
    }

    @Override
    public void setTestingPreferenceStatus(int status) {
        // Testing status and terms acceptance live in the private session file; the status reads
        // as 0 until set.
        userSessionPreferences.edit().putInt(Preferences.TESTING_PREFERENCES, status).apply();
    }

    @Override
    public int getTestingPreferenceStatus() {
        return userSessionPreferences.getInt(Preferences.TESTING_PREFERENCES, 0);
    }

    @Override
    public void setTermsAndConditionsAsAccepted() {
        // Only ever sets the flag to true; no method here clears it.
        userSessionPreferences.edit().putBoolean(Preferences.GDPR_ACCEPTED, true).apply();
    }

    @Override
    public boolean wasTermsAndConditionsAccepted() {
        return userSessionPreferences.getBoolean(Preferences.GDPR_ACCEPTED, false);
    }

    private OldProfile getOldProfile() {
        // With no old-format entry the string is null and Gson returns null, so migrate does
        // nothing.
        String userProfile = preferences.getString(OLD_PROFILE, null);
        return !(converter instanceof Gson) ? converter.fromJson(userProfile, OldProfile.class)
                : GsonInstrumentation.fromJson(converter, userProfile, OldProfile.class);
    }

    @Override
    public UserLocation getLastUserLocation() {
        return getJsonPreference(LAST_USER_LOCATION, UserLocation.class, null);
    }

    @Override
    public void setLastUserLocation(UserLocation lastUserLocation) {
        // Null clears only the JSON entry; the latitude and longitude floats from an earlier save
        // remain for getLastLocation.
        if (lastUserLocation == null) {
            preferences.edit().remove(LAST_USER_LOCATION).apply();
        } else {
            setJsonPreference(LAST_USER_LOCATION, lastUserLocation);
            // A saved user location also becomes the coordinates returned by getLastLocation.
            setLastLocation(lastUserLocation.getLocation());
        }
    }

    @Override
    public UserLocation getLastGPSLocation() {
        return getJsonPreference(LAST_GPS_LOCATION, UserLocation.class, null);
    }

    @Override
    public void setLastGPSLocation(UserLocation lastUserLocation) {
        if (lastUserLocation == null) {
            preferences.edit().remove(LAST_GPS_LOCATION).apply();
        } else {
            setJsonPreference(LAST_GPS_LOCATION, lastUserLocation);
        }
    }

    @Override
    public UserLocation getPostingLocation() {
        return getJsonPreference(POSTING_LOCATION, UserLocation.class, null);
    }

    @Override
    public void setPostingLocation(UserLocation postingLocation) {
        if (postingLocation == null) {
            preferences.edit().remove(POSTING_LOCATION).apply();
        } else {
            setJsonPreference(POSTING_LOCATION, postingLocation);
        }
    }

    @Override
    public boolean canRequestedLocationPermissions() {
        // Reading and marking happen in one call: the first call ever reads false, stores true and
        // returns true, and every later call returns false.
        boolean hasRequestedPermission = userSessionPreferences.getBoolean(HAS_REQUESTED_LOCATION_PERMISSIONS, false);
        userSessionPreferences.edit().putBoolean(HAS_REQUESTED_LOCATION_PERMISSIONS, true).apply();
        return !hasRequestedPermission;
    }

    @Override
    public void setLastLocation(Location location) {
        // A null location is ignored, leaving the previous coordinates in place.
        if (location != null) {
            setFloatPreference(LAST_LOCATION_LAT, (float) location.getLatitude());
            setFloatPreference(LAST_LOCATION_LNG, (float) location.getLongitude());
        }
    }

    /**
     * Keys for the private session file, kept apart from the injected-preference keys above.
     */
    private static class Preferences {
        private static final String TESTING_PREFERENCES = "developer_preferences";
        private static final String GDPR_ACCEPTED = "gdpr_accepted";
    }
}
