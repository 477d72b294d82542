/*
 * Fills MyAdsFilterFragment's presenter field from a Provider, so the fragment receives its
 * presenter without building it.
 */
package olx.com.delorean.fragments.myads;

import olx.com.delorean.domain.myads.presenter.MyAdsFilterPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyAdsFilterFragment_MembersInjector
    implements MembersInjector<MyAdsFilterFragment> {
  private final Provider<MyAdsFilterPresenter> presenterProvider;

  public MyAdsFilterFragment_MembersInjector(Provider<MyAdsFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAdsFilterFragment> create(
      Provider<MyAdsFilterPresenter> presenterProvider) {
    return new MyAdsFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAdsFilterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on each injection, so the Provider's scoping decides whether fragments
    // share a presenter.
    instance.presenter = presenterProvider.get();
  }
}
