/*
 * Stateless Dagger factory shared as one static instance, yet each get() returns a new, empty
 * KeyedCache.
 */
package com.zenvovik.xmppchat.repository;

import dagger.internal.Factory;

public final class KeyedCacheFactory implements Factory<KeyedCache> {
  private static final KeyedCacheFactory INSTANCE = new KeyedCacheFactory();

  @Override
  public KeyedCache get() {
    return new KeyedCache();
  }

  public static Factory<KeyedCache> create() {
    return INSTANCE;
  }
}
