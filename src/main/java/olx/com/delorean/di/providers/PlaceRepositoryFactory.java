/*
 * Exposes a PlaceDataRepository as the PlaceRepository interface by passing it through
 * DataModule.bindPlaceRepository, resolving the data repository from its provider on every
 * request.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.PlaceDataRepository;
import olx.com.delorean.domain.repository.PlaceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceRepositoryFactory implements Factory {
  private final DataModule module;

  private final Provider<PlaceDataRepository> dataRepository;

  public PlaceRepositoryFactory(DataModule module,
      Provider<PlaceDataRepository> dataRepository) {
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
  }

  @Override
  public Object get() {
    return createPlaceRepository();
  }

  public PlaceRepository createPlaceRepository() {
    return Preconditions.checkNotNull(
        module.bindPlaceRepository(dataRepository.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceRepository> create(DataModule module,
      Provider<PlaceDataRepository> dataRepository) {
    return new PlaceRepositoryFactory(module, dataRepository);
  }

}
