/*
 * Builds LandingPresenter instances for the injection graph. It holds a members injector plus six
 * providers. Each get() pulls one value from every provider and passes them to the presenter
 * constructor. It then runs the members injector on the new object before returning it. Nothing is
 * cached here, so each get() yields a new presenter.
 */
package olx.com.delorean.view.landing;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public final class LandingPresenter_Factory implements Factory<LandingPresenter> {
  /**
   * Runs after construction to fill any injectable fields on the presenter or its supertypes.
   */
  private final MembersInjector<LandingPresenter> membersInjector;

  /**
   * The six provider fields match the presenter's constructor parameters one to one. Argument
   * position in get() follows the constructor's order, not the order of these fields.
   */
  private final Provider<SearchExperienceContextRepository> searchExperienceContextProvider;

  private final Provider<OptionsModelMapper> optionsModelMapperProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  public LandingPresenter_Factory(
      MembersInjector<LandingPresenter> membersInjector,
      Provider<SearchExperienceContextRepository> searchExperienceContextProvider,
      Provider<OptionsModelMapper> optionsModelMapperProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider) {
    // Asserts check only when assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert searchExperienceContextProvider != null;
    this.searchExperienceContextProvider = searchExperienceContextProvider;
    assert optionsModelMapperProvider != null;
    this.optionsModelMapperProvider = optionsModelMapperProvider;
    assert filterRepositoryProvider != null;
    this.filterRepositoryProvider = filterRepositoryProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert getUserLocationUseCaseProvider != null;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
  }

  @Override
  public LandingPresenter get() {
    // Constructor injection happens first. MembersInjectors.injectMembers then applies field
    // injection and returns the same instance. The arguments must follow the constructor's order:
    // context repository, mapper, filter repository, tracking service, country repository, then
    // the location use case.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LandingPresenter(
            searchExperienceContextProvider.get(),
            optionsModelMapperProvider.get(),
            filterRepositoryProvider.get(),
            trackingServiceProvider.get(),
            countryRepositoryProvider.get(),
            getUserLocationUseCaseProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned typed as Factory.
   */
  public static Factory<LandingPresenter> create(
      MembersInjector<LandingPresenter> membersInjector,
      Provider<SearchExperienceContextRepository> searchExperienceContextProvider,
      Provider<OptionsModelMapper> optionsModelMapperProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider) {
    return new LandingPresenter_Factory(
        membersInjector,
        searchExperienceContextProvider,
        optionsModelMapperProvider,
        filterRepositoryProvider,
        trackingServiceProvider,
        countryRepositoryProvider,
        getUserLocationUseCaseProvider);
  }
}
