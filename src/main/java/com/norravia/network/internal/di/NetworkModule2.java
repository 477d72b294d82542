/*
 * Supplies the pieces of the HTTP stack: base URL and Gson from NetworkSettings, the Context cache
 * directory, one process-wide Cache per directory, an HTTP/1.1 OkHttpClient with 20-second
 * timeouts, and a Retrofit with RxJava2 call adapters and a Gson converter. Its request
 * interceptor appends the settings' query parameters and adds the sensor-data header when a
 * NetworkConfig path rule matches. It then adds the settings' headers and the extra map as
 * headers. Settings and config are read per request, so header, parameter and rule changes reach
 * existing clients.
 */
package com.norravia.network.internal.di;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import com.norravia.network.PathRule;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule2 {
    private final NetworkSettings settings;
    private final File cacheDir;
    private final NetworkConfig config;
    /**
     * Sent as headers on each request after the settings' headers; a null map throws
     * NullPointerException in the interceptor.
     */
    private final Map<String, String> extraParams;
    // One open Cache per directory, shared by every client built in this process.
    private static final Map<File, Cache> CACHES = new HashMap<>();

    public NetworkModule2(NetworkSettings networkSettings, Context context, NetworkConfig config, Map<String, String> extraParams) {
        this.settings = networkSettings;
        // Read once here; provideCacheDir returns this same File.
        cacheDir = context.getCacheDir();
        this.config = config;
        this.extraParams = extraParams;
    }

    String provideBaseUrl() {
        return settings.getBaseUrl();
    }

    File provideCacheDir() {
        return cacheDir;
    }

    Cache provideCache(File cacheDir) {
        // The size is in bytes, 10 MiB unless the settings override it; the first caller for a
        // directory sets it.
        synchronized (CACHES) {
            // The lock makes check-and-create atomic, so two threads building their first client
            // cannot open two Cache objects on one directory; keys compare by path through
            // File.equals.
            Cache cache = CACHES.get(cacheDir);
            if (cache == null) {
                cache = new Cache(cacheDir, settings.getCacheSize());
                CACHES.put(cacheDir, cache);
            }
            return cache;
        }
    }

    OkHttpClient provideOkHttpClient(Interceptor requestInterceptor, Interceptor loggingInterceptor, Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
        builder.protocols(Collections.<Protocol>singletonList(Protocol.HTTP_1_1));
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // Application interceptors run in add order: the request interceptor first, then the
        // settings' interceptors, then logging. Later ones therefore see the added parameters and
        // headers, and the log shows the final request.
        builder.addInterceptor(requestInterceptor);
        for (Interceptor i : settings.getInterceptors()) {
            builder.addInterceptor(i);
        }
        builder.addInterceptor(loggingInterceptor);
        // Responses are cached on disk under HTTP caching rules, shared with every client on this
        // directory.
        builder.cache(cache);

        return builder.build();
    }

    Interceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs request lines, headers and bodies; NONE logs nothing, though the interceptor
        // stays in the chain.
        if (settings.isLogActive()) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return interceptor;
    }

    Interceptor provideRequestInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                HttpUrl originalHttpUrl = originalRequest.url();
                HttpUrl.Builder builder = originalHttpUrl.newBuilder();
                // Appended, not replaced: with {lang=en}, "/items?lang=fr" becomes
                // "/items?lang=fr&lang=en"; values are inserted without further percent-encoding.
                for (Map.Entry<String, String> qParam : settings.getqParams().entrySet()) {
                    builder.addEncodedQueryParameter(qParam.getKey(), qParam.getValue());
                }
                HttpUrl newUrl = builder.build();
                Request.Builder requestBuilder = originalRequest.newBuilder().url(newUrl);
                // Runs before the settings' headers and uses the original request's path and
                // method.
                addSensorHeader(requestBuilder, originalRequest);
                // addHeader appends, so a header already on the request, such as one from a
                // Retrofit annotation, keeps its value and gains a second one.
                for (Map.Entry<String, String> header : settings.getHeaders().entrySet()) {
                    requestBuilder.addHeader(header.getKey(), header.getValue());
                }
                // Same append rule; a key equal to a settings header sends both values.
                for (Map.Entry<String, String> header : extraParams.entrySet()) {
                    requestBuilder.addHeader(header.getKey(), header.getValue());
                }
                Request request = !(requestBuilder instanceof Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder);
                return chain.proceed(request);
            }
        };
    }

    // Attaches bot-detection sensor data to requests matching a configured rule
    private void addSensorHeader(Request.Builder requestBuilder, Request originalRequest) {
        // Path only, without host or query, so rules cannot match on query parameters.
        String requestUrl = originalRequest.url().url().getPath();
        String method = originalRequest.method();
        boolean isRequestForSensor = isSensorRequest(requestUrl, method);
        if (isRequestForSensor) {
            // Fetched per matching request, so the header carries the sensor library's data at
            // that moment.
            requestBuilder.addHeader(NetworkSettings.SENSOR_DATA_HEADER, config.getUserAgent());
        }
    }

    private boolean isSensorRequest(String requestUrl, String method) {
        // Stops at the first match; an empty list adds no header. With rule ("/login", [POST]),
        // POST /v1/LOGIN matches and GET /v1/login does not. A null list throws
        // NullPointerException.
        for (PathRule rule : config.getRules()) {
            if (rule.matches(requestUrl, method)) {
                return true;
            }
        }
        return false;
    }

    Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(settings.getGson()))
                .client(okHttpClient)
                .build();
    }
}
