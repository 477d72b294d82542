/*
 * Dagger factory that builds a DiskStorageDataSource from the Context its provider supplies;
 * create wraps a provider in such a factory.
 */
package olx.com.delorean.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiskStorageDataSource_Factory implements Factory<DiskStorageDataSource> {
  private final Provider<Context> contextProvider;

  public DiskStorageDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskStorageDataSource get() {
    // Nothing is cached: every get() asks the provider for a Context again and returns a new
    // instance.
    return new DiskStorageDataSource(contextProvider.get());  }

  public static Factory<DiskStorageDataSource> create(Provider<Context> contextProvider) {
    return new DiskStorageDataSource_Factory(contextProvider);
  }
}
