/*
 * Builds FeatureToggleDeviceStorage for Dagger. get() resolves the Context and Gson providers,
 * constructs a new instance, then passes it through the members injector before returning it, and
 * create() is a static shortcut to the constructor.
 */
package olx.com.delorean.data.repository.datasource;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class FeatureToggleDeviceStorage_Factory implements Factory<FeatureToggleDeviceStorage> {
  /**
   * Applied after construction, so any injected members are set only once the constructor has run.
   */
  private final MembersInjector<FeatureToggleDeviceStorage> featureToggleDeviceStorageMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public FeatureToggleDeviceStorage_Factory(
      MembersInjector<FeatureToggleDeviceStorage> featureToggleDeviceStorageMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.featureToggleDeviceStorageMembersInjector = featureToggleDeviceStorageMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves both providers again and creates a new instance, so whether callers share
   * one instance depends on how this factory is wrapped.
   */
  @Override
  public FeatureToggleDeviceStorage get() {
    return MembersInjectors.injectMembers(
        featureToggleDeviceStorageMembersInjector,
        new FeatureToggleDeviceStorage(contextProvider.get(), gsonProvider.get()));
  }

  public static Factory<FeatureToggleDeviceStorage> create(
      MembersInjector<FeatureToggleDeviceStorage> featureToggleDeviceStorageMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new FeatureToggleDeviceStorage_Factory(
        featureToggleDeviceStorageMembersInjector, contextProvider, gsonProvider);
  }
}
