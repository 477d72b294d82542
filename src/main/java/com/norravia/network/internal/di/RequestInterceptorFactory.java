/*
 * Hands NetworkModule2's request interceptor to the component; each get builds a new Interceptor
 * over the same settings and config, and a null result throws NullPointerException.
 */
package com.norravia.network.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class RequestInterceptorFactory implements Factory {
  private final NetworkModule2 module;

  public RequestInterceptorFactory(NetworkModule2 module) {
    // Enforced only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public Interceptor provideRequestInterceptor() {
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideRequestInterceptor();
  }

  public static Factory<Interceptor> create(NetworkModule2 module) {
    return new RequestInterceptorFactory(module);
  }
}
