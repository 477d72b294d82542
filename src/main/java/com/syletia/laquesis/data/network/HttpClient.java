/*
 * Builds and keeps one Retrofit instance for the library's HTTP calls, backed by OkHttp and using
 * Gson to decode JSON bodies. Only the first call's context and config shape it, and later calls
 * return the stored instance unchanged.
 */
package com.syletia.laquesis.data.network;

import android.content.Context;

import com.syletia.laquesis.domain.entities.LaquesisConfig;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    private static Retrofit client;

    public static Retrofit getClient(Context context, LaquesisConfig config) {
        if (client == null) {
            OkHttpClient okHttpClient = null;
            // With a usable cache directory, responses are cached on disk in an OKHttpCache
            // subfolder; with a null context or directory the client runs with no cache.
            if(context != null && context.getCacheDir() != null && context.getCacheDir().getAbsolutePath() != null) {
                File cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "OKHttpCache");
                // 10 * 1024 * 1024 = 10,485,760 bytes, the most disk space OkHttp lets this cache
                // use.
                int cacheSize = 10 * 1024 * 1024; // 10 MiB
                Cache cache = new Cache(cacheDirectory, cacheSize);
                okHttpClient = new OkHttpClient.Builder().cache(cache).build();
            } else {
                okHttpClient = new OkHttpClient.Builder().build();
            }
            client = new Retrofit.Builder()
                    .baseUrl(environmentUrl(config))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return client;
    }

    /**
     * config must be non-null. A base URL set in the config wins; any environment not listed
     * falls back to the DEV host.
     */
    private static String environmentUrl(LaquesisConfig config) {
        if (config.getBaseUrl() != null) {
            return config.getBaseUrl();
        }
        // TEST points at a local loopback host on port 8089, while DEV and PROD each have their
        // own host.
        switch (config.getEnvironment()) {
            case TEST:
                return "http://127.0.0.1:8089";
            case DEV:
                return "https://abtest-dev.example/";
            case PROD:
                return "https://abtest.example/";
            default:
                return "https://abtest-dev.example/";
        }
    }
}
