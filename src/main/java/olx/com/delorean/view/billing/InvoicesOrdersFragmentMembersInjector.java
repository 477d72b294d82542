/*
 * Gives an InvoicesOrdersFragment its presenter by assigning the package-visible presenter field
 * from a Provider. The constructor and create only store the provider. injectMembers rejects a
 * null fragment with NullPointerException and must run before initializeViews uses the presenter.
 */
package olx.com.delorean.view.billing;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesOrdersPresenter;

public final class InvoicesOrdersFragmentMembersInjector
    implements MembersInjector<InvoicesOrdersFragment> {
  private final Provider<InvoicesOrdersPresenter> presenterProvider;
  
  public InvoicesOrdersFragmentMembersInjector(Provider<InvoicesOrdersPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoicesOrdersFragment> create(Provider<InvoicesOrdersPresenter> presenterProvider) {  
      return new InvoicesOrdersFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoicesOrdersFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so the fragment holds whatever presenter the provider returns
    // at that moment.
    instance.presenter = presenterProvider.get();
  }
}
