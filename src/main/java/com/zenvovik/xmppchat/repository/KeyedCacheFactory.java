package com.zenvovik.xmppchat.repository;

import b.a.c_2;

/**
 * The factory itself is shared, but every get() returns a new, empty KeyedCache.
 */
public final class KeyedCacheFactory implements c_2<KeyedCache> {
  private static final KeyedCacheFactory INSTANCE = new KeyedCacheFactory();

  @Override
  public KeyedCache get() {
    return new KeyedCache();
  }

  public static c_2<KeyedCache> create() {
    return INSTANCE;
  }
}
