/*
 * Hands NetworkModule2's logging interceptor to the component; each get builds a new
 * HttpLoggingInterceptor whose level follows the settings' log flag, and a null result throws
 * NullPointerException.
 */
package com.norravia.network.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class LoggingInterceptorFactory implements Factory {
  private final NetworkModule2 module;

  public LoggingInterceptorFactory(NetworkModule2 module) {
    // Only enforced when JVM assertions are on.
    assert module != null;
    this.module = module;
  }

  public Interceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideLoggingInterceptor();
  }

  public static Factory<Interceptor> create(NetworkModule2 module) {
    return new LoggingInterceptorFactory(module);
  }
}
