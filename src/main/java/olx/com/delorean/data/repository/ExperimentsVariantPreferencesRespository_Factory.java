/*
 * Dagger factory for ExperimentsVariantPreferencesRespository. Each get() builds a new instance
 * from the Context the provider returns at that moment. All instances still read and write the
 * same named preferences file.
 */
package olx.com.delorean.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsVariantPreferencesRespository_Factory implements Factory<ExperimentsVariantPreferencesRespository> {
  private final Provider<Context> contextProvider;

  public ExperimentsVariantPreferencesRespository_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentsVariantPreferencesRespository get() {  
    return new ExperimentsVariantPreferencesRespository(contextProvider.get());
  }

  public static Factory<ExperimentsVariantPreferencesRespository> create(Provider<Context> contextProvider) {  
    return new ExperimentsVariantPreferencesRespository_Factory(contextProvider);
  }
}
