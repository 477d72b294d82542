/*
 * Dagger factory that builds a new UserSessionDeviceStorage on every get(), taking the
 * preferences, Gson converter, mapper and Context from their providers at that moment. The
 * LogService provider is not called here; it is wrapped so the service is resolved only when the
 * storage first asks for it. Since the storage constructor runs the old-profile migration, each
 * get() also performs that check against the preferences.
 */
package olx.com.delorean.data.repository.datasource.user;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.data.mapper.UserMetadataEntityMapper;
import olx.com.delorean.domain.repository.LogService;

public final class UserSessionDeviceStorage_Factory implements Factory<UserSessionDeviceStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> converterProvider;

  private final Provider<UserMetadataEntityMapper> userMetadataEntityMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LogService> logServiceProvider;

  public UserSessionDeviceStorage_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> converterProvider,
      Provider<UserMetadataEntityMapper> userMetadataEntityMapperProvider,
      Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.converterProvider = converterProvider;
    this.userMetadataEntityMapperProvider = userMetadataEntityMapperProvider;
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public UserSessionDeviceStorage get() {
    // DoubleCheck.lazy turns the provider into a Lazy that calls it once on its first get() and
    // returns the cached result afterwards.
    return new UserSessionDeviceStorage(
        preferencesProvider.get(),
        converterProvider.get(),
        userMetadataEntityMapperProvider.get(),
        contextProvider.get(),
        DoubleCheck.lazy(logServiceProvider));
  }

  /**
   * Only stores the providers; none of them is invoked until get() runs.
   */
  public static Factory<UserSessionDeviceStorage> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> converterProvider,
      Provider<UserMetadataEntityMapper> userMetadataEntityMapperProvider,
      Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider) {
    return new UserSessionDeviceStorage_Factory(
        preferencesProvider,
        converterProvider,
        userMetadataEntityMapperProvider,
        contextProvider,
        logServiceProvider);
  }
}
