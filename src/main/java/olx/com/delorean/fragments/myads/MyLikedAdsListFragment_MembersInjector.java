/*
 * Fills the liked-ads fragment's presenter field from a provider each time injectMembers runs;
 * create is a static factory that wraps a given provider in a new injector.
 */
package olx.com.delorean.fragments.myads;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.fragments.myads.presenter.MyLikedAdsListPresenter;

public final class MyLikedAdsListFragment_MembersInjector
    implements MembersInjector<MyLikedAdsListFragment> {
  private final Provider<MyLikedAdsListPresenter> presenterProvider;

  public MyLikedAdsListFragment_MembersInjector(
      Provider<MyLikedAdsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyLikedAdsListFragment> create(
      Provider<MyLikedAdsListPresenter> presenterProvider) {
    return new MyLikedAdsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyLikedAdsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances are shared depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
