/*
 * Wires one NetworkModule2 into a chain of unscoped providers: the two interceptors and the cache
 * directory feed the cache and client, and client plus base URL feed Retrofit. No provider keeps
 * its result, so each getRetrofit builds a new Retrofit, OkHttpClient and interceptors. Only the
 * Cache is reused, through NetworkModule2's static map. The Builder must receive a module before
 * build.
 */
package com.norravia.network.internal.di;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkComponentImpl implements NetworkComponent2 {
    private NetworkComponentImpl(Builder builder) {
        assert builder != null;
        initProviders(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created before any provider that takes it, since create stores the
     * reference it is given; creating cache before cacheDir, for example, would store null.
     */
    private void initProviders(final Builder builder) {
        this.requestInterceptor =
                RequestInterceptorFactory.create(builder.module);
        this.loggingInterceptor =
                LoggingInterceptorFactory.create(builder.module);
        this.cacheDir =
                CacheDirFactory.create(builder.module);
        this.cache =
                CacheFactory.create(builder.module, cacheDir);
        this.okHttpClient =
                OkHttpClientFactory.create(
                        builder.module, requestInterceptor, loggingInterceptor, cache);
        this.baseUrl =
                BaseUrlFactory.create(builder.module);
        this.retrofit =
                RetrofitFactory.create(
                        builder.module, okHttpClient, baseUrl);
    }

    @Override
    public Retrofit getRetrofit() {
        // Resolves the whole chain on each call; two calls give two Retrofit instances with
        // separate clients.
        return retrofit.get();
    }

    /**
     * Assigned by initProviders in the constructor, so all are set before getRetrofit can run.
     */
    private Provider<Interceptor> requestInterceptor;
    private Provider<Interceptor> loggingInterceptor;
    private Provider<File> cacheDir;
    private Provider<Cache> cache;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<String> baseUrl;
    private Provider<Retrofit> retrofit;

    public static final class Builder {
        private NetworkModule2 module;

        private Builder() {
        }

        public NetworkComponent2 build() {
            // A build without module(...) fails with IllegalStateException naming the module
            // class.
            if (module == null) {
                throw new IllegalStateException(
                        NetworkModule2.class.getCanonicalName() + " must be set");
            }
            return new NetworkComponentImpl(this);
        }

        public Builder module(NetworkModule2 module) {
            // A null module throws NullPointerException here, not at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
