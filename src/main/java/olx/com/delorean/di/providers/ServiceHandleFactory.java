/*
 * Supplies the ImageLoader binding. get() takes an ImageLoaderImpl from storageProvider, and
 * DomainModule.provideServiceHandle returns that same object as an ImageLoader; a null result
 * throws NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.services.ImageLoader;

public final class ServiceHandleFactory implements Factory<ImageLoader> {
  private final DomainModule module;

  /**
   * Consulted on every get(); the factory caches nothing itself.
   */
  private final Provider<ImageLoaderImpl> storageProvider;

  public ServiceHandleFactory(DomainModule module, Provider<ImageLoaderImpl> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        module.provideServiceHandle(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(
      DomainModule module, Provider<ImageLoaderImpl> storageProvider) {
    return new ServiceHandleFactory(module, storageProvider);
  }
}
