/*
 * Supplies NetworkModule2's base URL to the component, asking the module on every get; a null URL
 * throws NullPointerException with the given message.
 */
package com.norravia.network.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory {
  private final NetworkModule2 module;

  public BaseUrlFactory(NetworkModule2 module) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public String provideBaseUrl() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideBaseUrl();
  }

  public static Factory<String> create(NetworkModule2 module) {
    return new BaseUrlFactory(module);
  }
}
