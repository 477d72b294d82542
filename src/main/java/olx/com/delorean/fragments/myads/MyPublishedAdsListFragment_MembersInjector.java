/*
 * Fills the published-ads fragment's presenter field from a provider whenever injectMembers runs,
 * and rejects a null target with a NullPointerException. The static create method wraps a given
 * provider in a new injector.
 */
package olx.com.delorean.fragments.myads;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.myads.presenter.MyPublishedAdsListPresenter;

public final class MyPublishedAdsListFragment_MembersInjector
    implements MembersInjector<MyPublishedAdsListFragment> {
  private final Provider<MyPublishedAdsListPresenter> presenterProvider;

  public MyPublishedAdsListFragment_MembersInjector(
      Provider<MyPublishedAdsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyPublishedAdsListFragment> create(
      Provider<MyPublishedAdsListPresenter> presenterProvider) {
    return new MyPublishedAdsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyPublishedAdsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again rather than reusing an earlier instance.
    instance.presenter = presenterProvider.get();
  }
}
