/*
 * Sets OrderStatusFragment's presenter field from a Provider, and initializeViews and every
 * contract callback depend on that field being set.
 */
package olx.com.delorean.fragments.limits;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.monetization.listings.presenter.OrderStatusPresenter;

public final class OrderStatusFragment_MembersInjector implements MembersInjector<OrderStatusFragment> {
  private final Provider<OrderStatusPresenter> mOrderStatusPresenterProvider;

  public OrderStatusFragment_MembersInjector(
      Provider<OrderStatusPresenter> mOrderStatusPresenterProvider) {
    this.mOrderStatusPresenterProvider = mOrderStatusPresenterProvider;
  }

  public static MembersInjector<OrderStatusFragment> create(
      Provider<OrderStatusPresenter> mOrderStatusPresenterProvider) {
    return new OrderStatusFragment_MembersInjector(mOrderStatusPresenterProvider);
  }

  @Override
  public void injectMembers(OrderStatusFragment instance) {
    // Null targets are refused with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection takes a fresh value from the provider, so injecting twice may replace the
    // presenter.
    instance.mOrderStatusPresenter = mOrderStatusPresenterProvider.get();
  }
}
