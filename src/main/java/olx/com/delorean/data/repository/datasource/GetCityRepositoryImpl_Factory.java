/*
 * Builds GetCityRepositoryImpl for Dagger from a Context provider and a PlaceRepository provider.
 * Unlike the other factories here, it runs no members injector.
 */
package olx.com.delorean.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.PlaceRepository;

public final class GetCityRepositoryImpl_Factory implements Factory<GetCityRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  public GetCityRepositoryImpl_Factory(
      Provider<Context> contextProvider, Provider<PlaceRepository> placeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
  }

  /**
   * Resolves both providers on every call and returns a new instance each time.
   */
  @Override
  public GetCityRepositoryImpl get() {
    return new GetCityRepositoryImpl(contextProvider.get(), placeRepositoryProvider.get());
  }

  /**
   * Static shortcut that forwards both providers to the constructor.
   */
  public static Factory<GetCityRepositoryImpl> create(
      Provider<Context> contextProvider, Provider<PlaceRepository> placeRepositoryProvider) {
    return new GetCityRepositoryImpl_Factory(contextProvider, placeRepositoryProvider);
  }
}
