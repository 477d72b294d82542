/*
 * Gives a BillingInformationFragment its presenter by field injection: the fragment gets the
 * presenter from a Provider instead of building one. The constructor and the static create factory
 * both only store the provider. injectMembers must be called on a non-null fragment before the
 * fragment uses its presenter.
 */
package olx.com.delorean.view.billing;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.monetization.billing.presenter.BillingInformationPresenter;

public final class BillingInformationFragmentMembersInjector
    implements MembersInjector<BillingInformationFragment> {
  private final Provider<BillingInformationPresenter> presenterProvider;

    public BillingInformationFragmentMembersInjector(
      Provider<BillingInformationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillingInformationFragment> create(
      Provider<BillingInformationPresenter> presenterProvider) {
    return new BillingInformationFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillingInformationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so whether two fragments share a presenter depends on what the
    // provider returns.
    instance.presenter = presenterProvider.get();
  }
}
