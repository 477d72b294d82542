/*
 * Dagger factory that builds a DynamicResourceResolver from the Context its provider supplies;
 * create wraps a provider in such a factory.
 */
package olx.com.delorean.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicResourceResolver_Factory implements Factory<DynamicResourceResolver> {
  private final Provider<Context> contextProvider;

  public DynamicResourceResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicResourceResolver get() {
    // Nothing is cached: every get() asks the provider for a Context again and returns a new
    // instance.
    return new DynamicResourceResolver(contextProvider.get());  }

  public static Factory<DynamicResourceResolver> create(Provider<Context> contextProvider) {
    return new DynamicResourceResolver_Factory(contextProvider);
  }
}
