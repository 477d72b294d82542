/*
 * Fills MyAdsLearnMoreFragment's presenter field from a Provider when the fragment is injected.
 */
package olx.com.delorean.fragments.myads;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.myads.presenter.MyAdsLearnMorePresenter;

public final class MyAdsLearnMoreFragment_MembersInjector
    implements MembersInjector<MyAdsLearnMoreFragment> {
  private final Provider<MyAdsLearnMorePresenter> presenterProvider;

  public MyAdsLearnMoreFragment_MembersInjector(
      Provider<MyAdsLearnMorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAdsLearnMoreFragment> create(
      Provider<MyAdsLearnMorePresenter> presenterProvider) {
    return new MyAdsLearnMoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAdsLearnMoreFragment instance) {
    // Rejects a null target before touching the Provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider's scoping decides whether each fragment gets its own presenter.
    instance.presenter = presenterProvider.get();
  }
}
