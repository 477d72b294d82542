/*
 * Dagger members injector that fills the image-loader field of an already built
 * CustomButtonCategory. The provider is kept from construction and asked again on every
 * injectMembers call, so whether instances share one loader depends on what that provider returns.
 */
package olx.com.delorean.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.image.loader.ImageLoaderImpl;

/**
 * Sets the imageLoader field of CustomButtonCategory from the provider.
 */
public final class CustomButtonCategoryInjector implements MembersInjector<CustomButtonCategory> {
  private final Provider<ImageLoaderImpl> imageLoaderProvider;

  public CustomButtonCategoryInjector(Provider<ImageLoaderImpl> imageLoaderProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails only at the first injectMembers call.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CustomButtonCategory> create(Provider<ImageLoaderImpl> imageLoaderProvider) {
    return new CustomButtonCategoryInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CustomButtonCategory instance) {
    // A null instance is rejected before the provider is consulted, so no loader is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }
}
