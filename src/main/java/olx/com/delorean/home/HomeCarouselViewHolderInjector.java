/*
 * Dagger members injector that sets the adapter field of an existing HomeCarouselViewHolder from a
 * provider, rejecting a null holder with NullPointerException.
 */
package olx.com.delorean.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCarouselViewHolderInjector implements MembersInjector<HomeCarouselViewHolder> {
  private final Provider<SearchExperienceAdapter> adapterProvider;

  public HomeCarouselViewHolderInjector(Provider<SearchExperienceAdapter> adapterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HomeCarouselViewHolder> create(Provider<SearchExperienceAdapter> adapterProvider) {
    return new HomeCarouselViewHolderInjector(adapterProvider);
  }

  @Override
  public void injectMembers(HomeCarouselViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so each holder gets whatever that provider yields
    // at that moment.
    instance.adapter = adapterProvider.get();
  }
}
