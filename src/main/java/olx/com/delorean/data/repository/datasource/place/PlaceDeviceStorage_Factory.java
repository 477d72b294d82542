/*
 * Dagger factory that builds a PlaceDeviceStorage from a provided Context and Gson and then runs
 * its members injector on the new instance.
 */
package olx.com.delorean.data.repository.datasource.place;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlaceDeviceStorage_Factory implements Factory<PlaceDeviceStorage> {
  private final MembersInjector<PlaceDeviceStorage> placeDeviceStorageMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PlaceDeviceStorage_Factory(
      MembersInjector<PlaceDeviceStorage> placeDeviceStorageMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.placeDeviceStorageMembersInjector = placeDeviceStorageMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaceDeviceStorage get() {
    // Each call builds a new instance with fresh values from both providers; injectMembers returns
    // that same instance after field injection.
    return MembersInjectors.injectMembers(
        placeDeviceStorageMembersInjector,
        new PlaceDeviceStorage(contextProvider.get(), gsonProvider.get()));
  }

  /**
   * Static entry point used instead of the constructor; it only stores the three arguments.
   */
  public static Factory<PlaceDeviceStorage> create(
      MembersInjector<PlaceDeviceStorage> placeDeviceStorageMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PlaceDeviceStorage_Factory(
        placeDeviceStorageMembersInjector, contextProvider, gsonProvider);
  }
}
