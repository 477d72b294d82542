/*
 * Per-client HTTP settings: base URL, Gson, default headers and query parameters, extra
 * interceptors, type adapters, disk-cache size, and debug and logging flags. The constructor seeds
 * a User-Agent header, a debug-only office header, Boolean and PhoneLoginData adapters and a 10
 * MiB cache size. The getters hand out the live maps and list. NetworkModule2 reads headers and
 * query parameters on each request, but reads interceptors and cache size only when a client or
 * cache is built.
 */
package com.norravia.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norravia.network.internal.serialize.BooleanTypeAdapter;
import com.norravia.network.internal.serialize.PhoneLoginData;
import com.norravia.network.internal.serialize.PhoneLoginSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class NetworkSettings {
    public static final String BOT_DETECTION_HEADER_VALUE = "AkamaiGHost";
    public static final String BOT_DETECTION_HEADER_NAME = "Server";
    /**
     * NetworkModule2 fills this header with NetworkConfig.getUserAgent on requests that match a
     * path rule.
     */
    public static final String SENSOR_DATA_HEADER = "X-acf-sensor-data";
    private static final String OFFICE_HEADER = "X-OLX-Coming-From-Office";
    private static final String OFFICE_HEADER_VALUE = "1";
    private static final String USER_AGENT_HEADER = "User-Agent";
    private static final String X_ORIGIN = "X-Origin-Panamera";
    private final Map<String, String> qParams;
    private final Map<String, String> headers;
    private final List<Interceptor> interceptors;
    private final Map<Type, Object> typeAdapters;
    private final String baseUrl;
    private final boolean logActive;
    private final Gson gson;
    private String userAgent;
    private long cacheSize;
    private final boolean debug;

    public NetworkSettings(String baseUrl, String userAgent, Gson gson, boolean debug, boolean logActive) {
        this.baseUrl = baseUrl;
        this.debug = debug;
        this.userAgent = userAgent;
        this.logActive = logActive;
        qParams = new HashMap<>();
        headers = new HashMap<>();
        interceptors = new ArrayList<>();
        typeAdapters = new HashMap<>();
        this.gson = gson;
        // Must follow the userAgent assignment, since it reads that field and may replace it.
        setBaseHeaders(debug);
        setBaseTypeAdapters();
        //default value
        setCacheSize(10 * 1024L * 1024L);

    }

    private void setBaseTypeAdapters() {
        BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();
        // Registered under both the boxed and the primitive type so Boolean and boolean fields
        // share one adapter.
        typeAdapters.put(Boolean.class, booleanTypeAdapter);
        typeAdapters.put(Boolean.TYPE, booleanTypeAdapter);
        typeAdapters.put(PhoneLoginData.class, new PhoneLoginSerializer());
    }

    private void setBaseHeaders(boolean debug) {
        // A null or empty agent becomes "android", so the User-Agent entry is always present.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "android";
        }
        headers.put(USER_AGENT_HEADER, userAgent);
        if (debug) {
            headers.put(OFFICE_HEADER, OFFICE_HEADER_VALUE);
        }
    }


    public void addTypeAdapter(Type type, Object typeAdapter) {
        typeAdapters.put(type, typeAdapter);
    }

    /**
     * Query parameters to be added to every request
     */
    public void addQueryParam(String key, String value) {
        // HashMap: a repeated key replaces the value and order between keys is unspecified;
        // NetworkModule2 adds values as already encoded, so callers must percent-encode them.
        this.qParams.put(key, value);
    }

    /**
     * Headers to be added to every request
     */
    public void addHeader(String key, String value) {
        // A repeated key replaces the stored value, but NetworkModule2 appends these with
        // addHeader, so a header of the same name already on the request is kept and a second
        // value is sent.
        headers.put(key, value);
    }

    /**
     * Live map, read on each request, so parameters added after a service is created apply to its
     * later requests.
     */
    public Map<String, String> getqParams() {
        return qParams;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isDebug() {
        return debug;
    }


    public Map<String, String> getHeaders() {
        return headers;
    }


    public Map<Type, Object> getTypeAdapters() {
        return typeAdapters;
    }

    public void addOrigin(Origin origin) {
        // STAGING sends "Staging" under the origin header; a null origin throws
        // NullPointerException here.
        addHeader(X_ORIGIN, origin.getValue());
    }

    /**
     * Read once per OkHttpClient build; these run after NetworkModule2's request interceptor and
     * before the logging one, so interceptors added later only reach clients built afterwards.
     */
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * Size in bytes.
     */
    public void setCacheSize(long size) {
        this.cacheSize = size;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public Gson getGson() {
        return gson;
    }

    public boolean isLogActive() {
        return logActive;
    }

}
