/*
 * Sets PhonePasswordFragment's presenter field from a single provider when injectMembers is
 * called. The constructor and create only store the provider, and each injection takes a new get()
 * result from it.
 */
package olx.com.delorean.view.authentication.phone;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.authentication.phone.presenter.PhonePasswordPresenter;

public final class PhonePasswordFragmentMembersInjector implements MembersInjector<PhonePasswordFragment> {
  private final Provider<PhonePasswordPresenter> presenterProvider;

  public PhonePasswordFragmentMembersInjector(Provider<PhonePasswordPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhonePasswordFragment> create(Provider<PhonePasswordPresenter> presenterProvider) {
      return new PhonePasswordFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhonePasswordFragment instance) {  
    // A null fragment fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether fragments share one presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
