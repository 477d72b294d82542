/*
 * Dagger factory for CustomHeadersDeviceStorage. Each get() builds one from a context and Gson,
 * runs its members injector on it, and returns the injected instance.
 */
package olx.com.delorean.data.repository.datasource.preferences;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class CustomHeadersDeviceStorage_Factory implements Factory<CustomHeadersDeviceStorage> {
  /**
   * Applied after construction, for any members the class marks for injection.
   */
  private final MembersInjector<CustomHeadersDeviceStorage> customHeadersDeviceStorageMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CustomHeadersDeviceStorage_Factory(MembersInjector<CustomHeadersDeviceStorage> customHeadersDeviceStorageMembersInjector, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.customHeadersDeviceStorageMembersInjector = customHeadersDeviceStorageMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CustomHeadersDeviceStorage get() {
    // Providers are asked on every call, so each get() builds a new storage.
    return MembersInjectors.injectMembers(customHeadersDeviceStorageMembersInjector, new CustomHeadersDeviceStorage(contextProvider.get(), gsonProvider.get()));
  }

  /**
   * Stores the three arguments without calling any provider.
   */
  public static Factory<CustomHeadersDeviceStorage> create(MembersInjector<CustomHeadersDeviceStorage> customHeadersDeviceStorageMembersInjector, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CustomHeadersDeviceStorage_Factory(customHeadersDeviceStorageMembersInjector, contextProvider, gsonProvider);
  }
}
