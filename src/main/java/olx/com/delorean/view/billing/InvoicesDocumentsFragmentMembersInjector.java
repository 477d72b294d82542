/*
 * Gives an InvoicesDocumentsFragment its presenter by assigning the package-visible presenter
 * field from a Provider. The constructor and create only store the provider. injectMembers rejects
 * a null fragment with NullPointerException and must run before the fragment uses its presenter.
 */
package olx.com.delorean.view.billing;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesDocumentsPresenter;

public final class InvoicesDocumentsFragmentMembersInjector
    implements MembersInjector<InvoicesDocumentsFragment> {
  private final Provider<InvoicesDocumentsPresenter> presenterProvider;
  
  public InvoicesDocumentsFragmentMembersInjector(Provider<InvoicesDocumentsPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoicesDocumentsFragment> create(Provider<InvoicesDocumentsPresenter> presenterProvider) {  
      return new InvoicesDocumentsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoicesDocumentsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection, so each injected fragment gets whatever the provider supplies
    // at that moment.
    instance.presenter = presenterProvider.get();
  }
}
