/*
 * Dagger Factory that builds a new SplashPresenter on every get call. It holds one Provider per
 * constructor argument plus a MembersInjector for the presenter. newSplashPresenter reads each
 * provider once, passes the values to the constructor in its parameter order, and then runs the
 * members injector on the new instance. The static create method only wraps the constructor.
 */
package olx.com.delorean.view.splash;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetCountryUseCase;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Applied after construction to any injectable members of SplashPresenter.
   */
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;
  private final Provider<CountryRepository> countryRepositoryProvider;
  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
  private final Provider<GetCountryUseCase> getCountryUseCaseProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<DeloreanApplication> applicationProvider;
  private final Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider;
  private final Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider;
  private final Provider<LogService> logServiceProvider;
  private final Provider<Gson> gsonProvider;
  /**
   * Supplies the presenter's showCountryList flag; it is unboxed when passed to the constructor,
   * so a null from this provider would throw a NullPointerException there.
   */
  private final Provider<Boolean> showCountryListProvider;

  public SplashPresenterFactory(MembersInjector<SplashPresenter> membersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<DeloreanApplication> applicationProvider,
      Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
      Provider<LogService> logServiceProvider, Provider<Gson> gsonProvider,
      Provider<Boolean> showCountryListProvider) {  
    // Each assert checks one argument only when assertions are enabled at runtime; otherwise a
    // null provider is stored and fails only when get is later called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert getCountriesUseCaseProvider != null;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    assert getCountryUseCaseProvider != null;
    this.getCountryUseCaseProvider = getCountryUseCaseProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert applicationLifecycleRepositoryProvider != null;
    this.applicationLifecycleRepositoryProvider = applicationLifecycleRepositoryProvider;
    assert searchExperienceContextRepositoryProvider != null;
    this.searchExperienceContextRepositoryProvider = searchExperienceContextRepositoryProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert showCountryListProvider != null;
    this.showCountryListProvider = showCountryListProvider;
  }

  @Override
  public SplashPresenter get() {  
    // Nothing is cached: each call builds a fresh presenter from fresh provider values, so any
    // sharing depends on how the providers are scoped.
    return newSplashPresenter();
  }

  public SplashPresenter newSplashPresenter() {
    // Provider values are read in the SplashPresenter constructor's parameter order, and
    // MembersInjectors.injectMembers runs member injection on the new presenter and returns that
    // same instance.
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter(userSessionRepositoryProvider.get(), onBoardingRepositoryProvider.get(), countryRepositoryProvider.get(), getCountriesUseCaseProvider.get(), getCountryUseCaseProvider.get(), trackingServiceProvider.get(), applicationProvider.get(), applicationLifecycleRepositoryProvider.get(), searchExperienceContextRepositoryProvider.get(), logServiceProvider.get(), gsonProvider.get(), showCountryListProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<DeloreanApplication> applicationProvider,
      Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
      Provider<LogService> logServiceProvider, Provider<Gson> gsonProvider,
      Provider<Boolean> showCountryListProvider) {  
      // Only forwards to the constructor, with the arguments in the same order.
      return new SplashPresenterFactory(membersInjector, userSessionRepositoryProvider, onBoardingRepositoryProvider, countryRepositoryProvider, getCountriesUseCaseProvider, getCountryUseCaseProvider, trackingServiceProvider, applicationProvider, applicationLifecycleRepositoryProvider, searchExperienceContextRepositoryProvider, logServiceProvider, gsonProvider, showCountryListProvider);
  }

}
