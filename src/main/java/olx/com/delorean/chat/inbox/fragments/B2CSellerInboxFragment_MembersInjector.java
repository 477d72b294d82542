/*
 * Fills the presenter field of a B2CSellerInboxFragment from a Dagger provider; create and the
 * constructor only store the provider, and injectMembers asks it for a new value each time a
 * fragment is injected.
 */
package olx.com.delorean.chat.inbox.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.presenter.B2CSellerInboxPresenter;

public final class B2CSellerInboxFragment_MembersInjector
  implements MembersInjector<B2CSellerInboxFragment> {
  private final Provider<B2CSellerInboxPresenter> presenterProvider;

  public B2CSellerInboxFragment_MembersInjector(Provider<B2CSellerInboxPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<B2CSellerInboxFragment> create(
      Provider<B2CSellerInboxPresenter> presenterProvider) {
    return new B2CSellerInboxFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(B2CSellerInboxFragment instance) {
    // A null fragment fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
