/*
 * Dagger factory for FeatureTogglePreferencesRespository. Each get() builds a new instance from
 * the Context the provider returns at that moment. All instances share the same underlying
 * preferences file.
 */
package olx.com.delorean.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureTogglePreferencesRespository_Factory implements Factory<FeatureTogglePreferencesRespository> {
  private final Provider<Context> contextProvider;

  public FeatureTogglePreferencesRespository_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureTogglePreferencesRespository get() {  
    return new FeatureTogglePreferencesRespository(contextProvider.get());
  }

  public static Factory<FeatureTogglePreferencesRespository> create(Provider<Context> contextProvider) {  
    return new FeatureTogglePreferencesRespository_Factory(contextProvider);
  }
}
