/*
 * Connects NetworkModule2's client builder to the component graph, holding the module and the
 * request-interceptor, logging-interceptor and cache providers passed in by NetworkComponentImpl;
 * get delegates to provideOkHttpClient.
 */
package com.norravia.network.internal.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory {
  private final NetworkModule2 module;

  private final Provider<Interceptor> requestInterceptor;

  private final Provider<Interceptor> loggingInterceptor;

  private final Provider<Cache> cache;

  public OkHttpClientFactory(
      NetworkModule2 module,
      Provider<Interceptor> requestInterceptor,
      Provider<Interceptor> loggingInterceptor,
      Provider<Cache> cache) {
    // Checked only when JVM assertions are enabled; with them off, a null provider fails later at
    // get.
    assert module != null;
    this.module = module;
    assert requestInterceptor != null;
    this.requestInterceptor = requestInterceptor;
    assert loggingInterceptor != null;
    this.loggingInterceptor = loggingInterceptor;
    assert cache != null;
    this.cache = cache;
  }

  /**
   * Resolves all three providers on every call, building new interceptors for each client; the
   * Cache is shared.
   */
  public OkHttpClient provideOkHttpClient() {
    // Argument order matters: swapping the two interceptors would put logging first, so logs would
    // miss the query parameters and headers added after it. A null client throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            requestInterceptor.get(), loggingInterceptor.get(), cache.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideOkHttpClient();
  }

  /**
   * Returns a new factory each call; NetworkComponentImpl calls it once per component.
   */
  public static Factory<OkHttpClient> create(
      NetworkModule2 module,
      Provider<Interceptor> requestInterceptor,
      Provider<Interceptor> loggingInterceptor,
      Provider<Cache> cache) {
    return new OkHttpClientFactory(module, requestInterceptor, loggingInterceptor, cache);
  }
}
