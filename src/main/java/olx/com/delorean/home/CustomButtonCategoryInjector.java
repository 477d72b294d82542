package olx.com.delorean.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.image.loader.ImageLoaderImpl;

/**
 * Sets the config field of CustomButtonCategory from the provider.
 */
public final class CustomButtonCategoryInjector implements MembersInjector<CustomButtonCategory> {
  private final Provider<ImageLoaderImpl> categoryProvider;

  public CustomButtonCategoryInjector(Provider<ImageLoaderImpl> categoryProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert categoryProvider != null;
    this.categoryProvider = categoryProvider;
  }

  public static MembersInjector<CustomButtonCategory> create(Provider<ImageLoaderImpl> categoryProvider) {
    return new CustomButtonCategoryInjector(categoryProvider);
  }

  @Override
  public void injectMembers(CustomButtonCategory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.config = categoryProvider.get();
  }
}
