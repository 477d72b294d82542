/*
 * Sets the four dependency fields of the country fragment from Dagger providers. The providers are
 * fixed once, through the constructor or create. Each injectMembers call asks every provider for a
 * value, so whether instances are shared between fragments depends on the providers.
 * injectFragment forwards to injectMembers.
 */
package olx.com.delorean.view.preferences.country;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.OnBoardingRepository;

public final class PreferenceCountryFragment_MembersInjector implements MembersInjector<PreferenceCountryFragment> {
  private final Provider<PreferenceCountryPresenter> presenterProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<GetCountriesUseCase> countriesUseCaseProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  public PreferenceCountryFragment_MembersInjector(
      Provider<PreferenceCountryPresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetCountriesUseCase> countriesUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    // These checks are Java asserts and run only when assertions are enabled; otherwise a null
    // provider is stored and get on it throws later inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert countriesUseCaseProvider != null;
    this.countriesUseCaseProvider = countriesUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
  }

  public static MembersInjector<PreferenceCountryFragment> create(
      Provider<PreferenceCountryPresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetCountriesUseCase> countriesUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    return new PreferenceCountryFragment_MembersInjector(
        presenterProvider,
        countryRepositoryProvider,
        countriesUseCaseProvider,
        onBoardingRepositoryProvider);
  }

  @Override
  public void injectMembers(PreferenceCountryFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to the fragment's fields, which works because they are package-private and
    // this class is in the same package.
    instance.presenter = presenterProvider.get();
    instance.countryRepository = countryRepositoryProvider.get();
    instance.countriesUseCase = countriesUseCaseProvider.get();
    instance.onBoardingRepository = onBoardingRepositoryProvider.get();
  }

  public void injectFragment(PreferenceCountryFragment instance) {
    injectMembers(instance);
  }
}
