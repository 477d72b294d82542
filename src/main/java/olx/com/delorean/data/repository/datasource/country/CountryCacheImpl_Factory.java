/*
 * Dagger factory for CountryCacheImpl. It builds the cache from a context, Gson and disk storage,
 * then hands it to a members injector before returning it.
 */
package olx.com.delorean.data.repository.datasource.country;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.google.gson.Gson;
import olx.com.delorean.data.utils.DiskStorageDataSource;

public final class CountryCacheImpl_Factory implements Factory<CountryCacheImpl> {
  /**
   * Fills any members of CountryCacheImpl marked for injection, after the constructor has run.
   */
  private final MembersInjector<CountryCacheImpl> countryCacheImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DiskStorageDataSource> diskStorageDataSourceProvider;

  public CountryCacheImpl_Factory(MembersInjector<CountryCacheImpl> countryCacheImplMembersInjector, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<DiskStorageDataSource> diskStorageDataSourceProvider) {
    this.countryCacheImplMembersInjector = countryCacheImplMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.diskStorageDataSourceProvider = diskStorageDataSourceProvider;
  }

  @Override
  public CountryCacheImpl get() {
    // Constructor first and members second, so injected members are not set yet while the
    // constructor runs. The injected instance is what get() returns.
    return MembersInjectors.injectMembers(countryCacheImplMembersInjector, new CountryCacheImpl(contextProvider.get(), gsonProvider.get(), diskStorageDataSourceProvider.get()));
  }

  /**
   * Stores the four arguments only; no provider is called until get().
   */
  public static Factory<CountryCacheImpl> create(MembersInjector<CountryCacheImpl> countryCacheImplMembersInjector, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<DiskStorageDataSource> diskStorageDataSourceProvider) {
    return new CountryCacheImpl_Factory(countryCacheImplMembersInjector, contextProvider, gsonProvider, diskStorageDataSourceProvider);
  }
}
