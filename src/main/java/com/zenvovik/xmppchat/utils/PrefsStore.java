/*
 * Keeps the chat library's flags, timestamps, paging state, tokens and JSON blobs in one
 * SharedPreferences file named "XmppPref", opened in private mode. Each typed getter and setter
 * goes through a generic read or write helper for one key. Every write uses commit(), so it
 * reaches disk before the caller continues. The preferences handle is read once, when the class is
 * first used. clearAll wipes every key in the file at once.
 */
package com.zenvovik.xmppchat.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.entities.Features;

import java.lang.reflect.Type;

public class PrefsStore {
    /**
     * This runs when the class is first touched, so ChatHelper must already have a context by
     * then. Every later call reuses this one handle.
     */
    protected static SharedPreferences preferences = ChatHelper.getInstance().getContext().getSharedPreferences("XmppPref", 0);
    private final static String KEY_FORCE_REMOVED = "force_removed";
    private final static String KEY_TRACK_MESSAGE_LOADING = "track_message_loading";
    public static final String KEY_LAST_MESSAGE_RECEIVED_TIMESTAMP = "last_message_received_timestamp";
    public static final String KEY_IS_FIRST_COMPLETE_MAM_LOADED = "is_first_complete_mam_loaded";
    public static final String KEY_LAST_MAM_LOAD_MSG_TIMESENT = "last_mam_load_msg_timesent";
    public static final String KEY_IDLE_SINCE = "idle_since";
    public static final String KEY_FETCH_THREADS_NEXT_TOKEN = "threads_next_page_token";
    public static final String KEY_FETCH_THREADS_LOADING_ENABLED = "threads_loading_enabled";
    public static final String KEY_FETCH_THREADS_PAGES_LOADED = "thread_load_page_count";
    public static final String KEY_IS_USER_API_COMPLETED = "is_user_api_completed";

    public static final String KEY_JWT_TOKEN = "jwt_token";
    public static final String KEY_USER_PREFERENCES = "user_preferences";
    public static final String KEY_FEATURES = "features";
    public static final String KEY_INTERVENTION_METADATA_ETAG = "intervention_metadata_etag";

    public static void setForceRemoved(boolean value) {
        writeBoolean(KEY_FORCE_REMOVED, value);
    }

    public static boolean isForceRemoved() {
        return readBoolean(KEY_FORCE_REMOVED, false);
    }

    public static void setFirstCompleteMamLoaded(boolean value) {
        writeBoolean(KEY_IS_FIRST_COMPLETE_MAM_LOADED, value);
    }

    public static boolean isFirstCompleteMamLoaded() {
        return readBoolean(KEY_IS_FIRST_COMPLETE_MAM_LOADED, false);
    }

    public static void setIdleSince(long value) {
        writeLong(KEY_IDLE_SINCE, value);
    }

    public static long getIdleSince() {
        // With nothing stored, the default is the current time. A caller that subtracts this from
        // now then gets about zero idle time, not the whole span since the epoch.
        return readLong(KEY_IDLE_SINCE, System.currentTimeMillis());
    }

    public static void setLastMessageReceivedTimestamp(long value) {
        writeLong(KEY_LAST_MESSAGE_RECEIVED_TIMESTAMP, value);
    }

    public static long getLastMessageReceivedTimestamp() {
        // 0 means no message timestamp has been stored yet.
        return readLong(KEY_LAST_MESSAGE_RECEIVED_TIMESTAMP, 0);
    }

    public static void setLastMamLoadMsgTimesent(long value) {
        writeLong(KEY_LAST_MAM_LOAD_MSG_TIMESENT, value);
    }

    public static long getLastMamLoadMsgTimesent() {
        return readLong(KEY_LAST_MAM_LOAD_MSG_TIMESENT, 0);
    }

    /**
     * Tells a stored 0 apart from a missing key. getLastMamLoadMsgTimesent cannot do this, since
     * it returns 0 in both cases.
     */
    public static boolean hasLastMamLoadMsgTimesent() {
        return preferences.contains(KEY_LAST_MAM_LOAD_MSG_TIMESENT);
    }


    public static void setThreadsNextPageToken(String value) {
        writeString(KEY_FETCH_THREADS_NEXT_TOKEN, value);
    }

    public static String getThreadsNextPageToken() {
        return readString(KEY_FETCH_THREADS_NEXT_TOKEN, "");
    }


    public static String getJwtToken() {
        return readString(KEY_JWT_TOKEN, "");
    }

    public static void setJwtToken(String value){
        writeString(KEY_JWT_TOKEN, value);
    }

    public static String getUserPreferences() {
        return readString(KEY_USER_PREFERENCES, "");
    }

    public static void setUserPreferences(String value) {
        writeString(KEY_USER_PREFERENCES, value);
    }

    public static String getInterventionMetadataEtag() {
        // Unlike the other string getters, which default to "", this one returns null when no etag
        // is stored, so callers must handle null.
        return readString(KEY_INTERVENTION_METADATA_ETAG, null);
    }

    public static void setInterventionMetadataEtag(String value) {
        writeString(KEY_INTERVENTION_METADATA_ETAG, value);
    }

    /**
     * getLong returns a primitive, which is boxed into the Long this method returns.
     */
    public static Long readLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void writeLong(String key, long value) {
        // commit() writes synchronously, so the value is on disk when this method returns, unlike
        // apply().
        preferences.edit().putLong(key, value).commit();
    }

    public static String readString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void writeString(String key, String value) {
        // Under the SharedPreferences contract, putString with null removes the key. After
        // setJwtToken(null), getJwtToken returns "" again, and after
        // setInterventionMetadataEtag(null) the etag getter returns null.
        preferences.edit().putString(key, value).commit();
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void writeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * The int helpers are protected, so only this package and subclasses can use them. The paging
     * page count is stored through them.
     */
    protected static int readInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    protected static void writeInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public static void setFeatures(String value){
        writeString(KEY_FEATURES, value);
    }

    public static Features getFeatures(){
        String featuresJson = readString(KEY_FEATURES, "");
        // A missing or empty stored string gives a fresh default Features rather than null.
        if(TextUtils.isEmpty(featuresJson))return new Features();
        else {
            // Parsing uses the Gson from the network component, so it follows that instance's
            // configuration. A malformed stored string makes fromJson throw JsonSyntaxException.
            Gson gson = ChatHelper.getInstance().getNetworkComponent().provideGson();
            Type type = new TypeToken<Features>() {}.getType();
            return gson.fromJson(featuresJson, type);
        }
    }

    public static boolean isTrackMessageLoading() {
        return readBoolean(KEY_TRACK_MESSAGE_LOADING, false);
    }

    public static void setTrackMessageLoading(boolean value) {
        writeBoolean(KEY_TRACK_MESSAGE_LOADING, value);
    }

    public static void clearAll(){
        // Removes every key in this preferences file, including the JWT token, paging state and
        // MAM flags. Other preference files are not affected.
        preferences.edit().clear().commit();

    }

    public static void setThreadsLoadingEnabled(boolean value) {
        writeBoolean(KEY_FETCH_THREADS_LOADING_ENABLED, value);
    }

    public static boolean isThreadsLoadingEnabled() {
        return readBoolean(KEY_FETCH_THREADS_LOADING_ENABLED, false);
    }

    public static int getThreadLoadPageCount(){
        // 0 means no thread page has been recorded as loaded.
        return readInt(KEY_FETCH_THREADS_PAGES_LOADED, 0);
    }

    public static void setThreadLoadPageCount(int count){
        writeInt(KEY_FETCH_THREADS_PAGES_LOADED, count);
    }

    public static void setUserApiCompleted(boolean value) {
        writeBoolean(KEY_IS_USER_API_COMPLETED, value);
    }

    public static boolean isUserApiCompleted(){
        return readBoolean(KEY_IS_USER_API_COMPLETED, false);
    }
}
