package com.norravia.network.internal.di;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class CacheFactory implements Factory {
  private final NetworkModule2 module;
  private final Provider<File> cacheDir;

  public CacheFactory(NetworkModule2 module, Provider<File> cacheDir) {
    assert module != null;
    this.module = module;
    assert cacheDir != null;
    this.cacheDir = cacheDir;
  }

  /**
   * Each call returns the one Cache open on the directory from cacheDir. A null result throws
   * NullPointerException with this message.
   */
  public Cache provideCache() {
    return Preconditions.checkNotNull(
        module.provideCache(cacheDir.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideCache();
  }

  public static Factory<Cache> create(NetworkModule2 module, Provider<File> cacheDir) {
    return new CacheFactory(module, cacheDir);
  }
}
