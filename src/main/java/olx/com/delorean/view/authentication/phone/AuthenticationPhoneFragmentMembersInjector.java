/*
 * Fills an AuthenticationPhoneFragment's country repository and presenter fields from two
 * providers when injectMembers is called. The constructor and the static create factory only store
 * the providers. Each injectMembers call asks each provider for a new get() result, so whether
 * fragments share instances depends on the providers themselves.
 */
package olx.com.delorean.view.authentication.phone;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.authentication.phone.presenter.AuthenticationPhonePresenter;
import olx.com.delorean.domain.repository.CountryRepository;

public final class AuthenticationPhoneFragmentMembersInjector implements MembersInjector<AuthenticationPhoneFragment> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AuthenticationPhonePresenter> authenticationPhonePresenterProvider;

  public AuthenticationPhoneFragmentMembersInjector(Provider<CountryRepository> countryRepositoryProvider, Provider<AuthenticationPhonePresenter> authenticationPhonePresenterProvider) {  
    // The asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, on get() inside injectMembers.
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert authenticationPhonePresenterProvider != null;
    this.authenticationPhonePresenterProvider = authenticationPhonePresenterProvider;
  }

  public static MembersInjector<AuthenticationPhoneFragment> create(Provider<CountryRepository> countryRepositoryProvider, Provider<AuthenticationPhonePresenter> authenticationPhonePresenterProvider) {
      return new AuthenticationPhoneFragmentMembersInjector(countryRepositoryProvider, authenticationPhonePresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationPhoneFragment instance) {  
    // A null fragment is rejected up front with a clear message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The country repository is fetched before the presenter, so a failing repository provider
    // leaves the presenter field unset.
    instance.countryRepository = countryRepositoryProvider.get();
    instance.presenter = authenticationPhonePresenterProvider.get();
  }
}
