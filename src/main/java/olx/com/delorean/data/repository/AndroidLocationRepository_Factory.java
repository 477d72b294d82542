/*
 * Dagger factory for AndroidLocationRepository. Each get() builds a new repository from whatever
 * Context the provider returns at that moment, so no instance is shared between calls.
 */
package olx.com.delorean.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidLocationRepository_Factory implements Factory<AndroidLocationRepository> {
  private final Provider<Context> contextProvider;

  public AndroidLocationRepository_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidLocationRepository get() {  
    return new AndroidLocationRepository(contextProvider.get());
  }

  public static Factory<AndroidLocationRepository> create(Provider<Context> contextProvider) {  
    return new AndroidLocationRepository_Factory(contextProvider);
  }
}
