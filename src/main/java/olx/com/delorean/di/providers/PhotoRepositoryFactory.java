/*
 * Supplies the PhotoRepository binding by passing the PhotoNetwork from its provider to
 * DataModule.bindPhotoRepository.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.datasource.photo.PhotoNetwork;
import olx.com.delorean.domain.repository.PhotoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoRepositoryFactory implements Factory<PhotoRepository> {
  private final DataModule module;
  private final Provider<PhotoNetwork> photoNetworkProvider;

  /**
   * Both arguments are expected to be non-null, and the asserts check this only with assertions
   * enabled.
   */
  public PhotoRepositoryFactory(DataModule module, Provider<PhotoNetwork> photoNetworkProvider) {
    assert module != null;
    this.module = module;
    assert photoNetworkProvider != null;
    this.photoNetworkProvider = photoNetworkProvider;
  }

  @Override
  public PhotoRepository get() {
    // The PhotoNetwork is resolved on each call, and a null from bindPhotoRepository becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.bindPhotoRepository(photoNetworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoRepository> create(DataModule module, Provider<PhotoNetwork> photoNetworkProvider) {
    return new PhotoRepositoryFactory(module, photoNetworkProvider);
  }
}
