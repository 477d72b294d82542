/*
 * Supplies the UploadService binding. It takes a PhotoUploadService from uploadServiceProvider and
 * lets DomainModule.provideUploadService return that same object as the interface; a null result
 * throws NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.service.UploadService;
import olx.com.delorean.services.upload.PhotoUploadService;

public final class UploadServiceFactory implements Factory<UploadService> {
  private final DomainModule module;

  /**
   * Queried on every get(), so whether calls share an instance is decided by this provider's scope
   * alone.
   */
  private final Provider<PhotoUploadService> uploadServiceProvider;

  public UploadServiceFactory(
      DomainModule module, Provider<PhotoUploadService> uploadServiceProvider) {
    assert module != null;
    this.module = module;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public UploadService get() {
    return Preconditions.checkNotNull(
        module.provideUploadService(uploadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor.
   */
  public static Factory<UploadService> create(
      DomainModule module, Provider<PhotoUploadService> uploadServiceProvider) {
    return new UploadServiceFactory(module, uploadServiceProvider);
  }
}
