/*
 * Fills MyOrdersFragment's presenter field from a Provider, so the fragment has a presenter before
 * initializeViews uses it.
 */
package olx.com.delorean.fragments.limits;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.monetization.listings.presenter.MyOrdersPresenter;

public final class MyOrdersFragment_MembersInjector implements MembersInjector<MyOrdersFragment> {
  private final Provider<MyOrdersPresenter> mMyOrdersPresenterProvider;

  public MyOrdersFragment_MembersInjector(
      Provider<MyOrdersPresenter> mMyOrdersPresenterProvider) {
    this.mMyOrdersPresenterProvider = mMyOrdersPresenterProvider;
  }

  public static MembersInjector<MyOrdersFragment> create(
      Provider<MyOrdersPresenter> mMyOrdersPresenterProvider) {
    return new MyOrdersFragment_MembersInjector(mMyOrdersPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrdersFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call assigns whatever the provider returns at that moment, replacing any earlier
    // presenter.
    instance.mMyOrdersPresenter = mMyOrdersPresenterProvider.get();
  }
}
