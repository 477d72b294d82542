/*
 * Supplies the cache directory that NetworkModule2 read from the Context at construction; get
 * delegates to provideCacheDir, and a null directory throws NullPointerException.
 */
package com.norravia.network.internal.di;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheDirFactory implements Factory {
  private final NetworkModule2 module;

  public CacheDirFactory(NetworkModule2 module) {
    // Enforced only with JVM assertions enabled.
    assert module != null;
    this.module = module;
  }

  public File provideCacheDir() {
    return Preconditions.checkNotNull(
        module.provideCacheDir(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideCacheDir();
  }

  public static Factory<File> create(NetworkModule2 module) {
    return new CacheDirFactory(module);
  }
}
