/*
 * Dagger factory that builds a presenter around a use case taken from its provider, then runs the
 * members injector on it before returning it. get and newInstance do the same work, so each call
 * produces a separate presenter. create is the static entry point. The constructor's null checks
 * are asserts, so they only run when assertions are enabled.
 */
package olx.com.delorean.view.splash.country;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;

public final class CountrySelectionPresenterFactory implements Factory<CountrySelectionPresenter> {
  private final MembersInjector<CountrySelectionPresenter> membersInjector;
  private final Provider<GetCountriesUseCase> useCaseProvider;
  public CountrySelectionPresenterFactory(MembersInjector<CountrySelectionPresenter> membersInjector, Provider<GetCountriesUseCase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CountrySelectionPresenter get() {
    return newInstance();
  }
  public CountrySelectionPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new CountrySelectionPresenter(useCaseProvider.get()));
  }

  public static Factory<CountrySelectionPresenter> create(MembersInjector<CountrySelectionPresenter> membersInjector, Provider<GetCountriesUseCase> useCaseProvider) {
    return new CountrySelectionPresenterFactory(membersInjector, useCaseProvider);

  }
}
