/*
 * Builds Retrofit from the module by resolving the client and base-URL providers on every get and
 * passing them to provideRetrofit; a null result throws NullPointerException with the given
 * message.
 */
package com.norravia.network.internal.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClient;

  private final Provider<String> baseUrl;

  public RetrofitFactory(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClient,
      Provider<String> baseUrl) {
    assert module != null;
    this.module = module;
    assert okHttpClient != null;
    this.okHttpClient = okHttpClient;
    // Checked only with JVM assertions enabled.
    assert baseUrl != null;
    this.baseUrl = baseUrl;
  }

  public Retrofit provideRetrofit() {
    // The client provider builds a new OkHttpClient each time, so two calls give Retrofit
    // instances with separate clients over one shared Cache.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClient.get(), baseUrl.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideRetrofit();
  }

  public static Factory<Retrofit> create(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClient,
      Provider<String> baseUrl) {
    return new RetrofitFactory(module, okHttpClient, baseUrl);
  }
}
