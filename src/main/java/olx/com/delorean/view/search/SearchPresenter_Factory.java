/*
 * Builds SearchPresenter objects as a Dagger Factory. It keeps one Provider per constructor
 * argument plus a MembersInjector. Each get() asks every provider for a value, passes them to the
 * presenter's constructor in its exact parameter order, then runs the members injector on the new
 * presenter and returns it. create is a static entry point that only forwards to the constructor.
 */
package olx.com.delorean.view.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.interactor.AutocompleteLocationSuggestionUseCase;
import olx.com.delorean.domain.interactor.AutocompleteSuggestionUseCase;
import olx.com.delorean.domain.interactor.DeleteSuggestionUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.PlacePathByIdUseCase;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.SaveSavedSearchUseCase;
import olx.com.delorean.domain.interactor.SaveSuggestionUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.tracking.TrackingContextImpl;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  /**
   * Applied to each presenter after construction, so any injected members are set only once the
   * constructor has run.
   */
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<AutocompleteSuggestionUseCase> autocompleteSuggestionUseCaseProvider;

  private final Provider<DeleteSuggestionUseCase> deleteSuggestionUseCaseProvider;

  private final Provider<SaveSavedSearchUseCase> saveSavedSearchUseCaseProvider;

  private final Provider<SaveSuggestionUseCase> saveSuggestionUseCaseProvider;

  private final Provider<AutocompleteLocationSuggestionUseCase> autocompleteLocationSuggestionUseCaseProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<PlacePathUseCase> placePathUseCaseProvider;

  private final Provider<PlacePathByIdUseCase> placePathByIdUseCaseProvider;

  /**
   * Supplies the concrete TrackingContextImpl that the presenter's constructor asks for, which the
   * presenter then keeps as a TrackingContextRepository.
   */
  private final Provider<TrackingContextImpl> trackingContextRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<GetUserLocationUseCase> userLocationUseCaseProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<AutocompleteSuggestionUseCase> autocompleteSuggestionUseCaseProvider,
      Provider<DeleteSuggestionUseCase> deleteSuggestionUseCaseProvider,
      Provider<SaveSavedSearchUseCase> saveSavedSearchUseCaseProvider,
      Provider<SaveSuggestionUseCase> saveSuggestionUseCaseProvider,
      Provider<AutocompleteLocationSuggestionUseCase>
          autocompleteLocationSuggestionUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<PlacePathUseCase> placePathUseCaseProvider,
      Provider<PlacePathByIdUseCase> placePathByIdUseCaseProvider,
      Provider<TrackingContextImpl> trackingContextRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetUserLocationUseCase> userLocationUseCaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert autocompleteSuggestionUseCaseProvider != null;
    this.autocompleteSuggestionUseCaseProvider = autocompleteSuggestionUseCaseProvider;
    assert deleteSuggestionUseCaseProvider != null;
    this.deleteSuggestionUseCaseProvider = deleteSuggestionUseCaseProvider;
    assert saveSavedSearchUseCaseProvider != null;
    this.saveSavedSearchUseCaseProvider = saveSavedSearchUseCaseProvider;
    assert saveSuggestionUseCaseProvider != null;
    this.saveSuggestionUseCaseProvider = saveSuggestionUseCaseProvider;
    assert autocompleteLocationSuggestionUseCaseProvider != null;
    this.autocompleteLocationSuggestionUseCaseProvider =
        autocompleteLocationSuggestionUseCaseProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert categorizationRepositoryProvider != null;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    assert placePathUseCaseProvider != null;
    this.placePathUseCaseProvider = placePathUseCaseProvider;
    assert placePathByIdUseCaseProvider != null;
    this.placePathByIdUseCaseProvider = placePathByIdUseCaseProvider;
    assert trackingContextRepositoryProvider != null;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert userLocationUseCaseProvider != null;
    this.userLocationUseCaseProvider = userLocationUseCaseProvider;
  }

  @Override
  public SearchPresenter get() {
    // Every call builds a new presenter from fresh provider calls. The arguments must stay in the
    // same order as SearchPresenter's constructor parameters, since several share no type check
    // beyond their own class.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchPresenter(
            autocompleteSuggestionUseCaseProvider.get(),
            deleteSuggestionUseCaseProvider.get(),
            saveSavedSearchUseCaseProvider.get(),
            saveSuggestionUseCaseProvider.get(),
            autocompleteLocationSuggestionUseCaseProvider.get(),
            abTestServiceProvider.get(),
            trackingServiceProvider.get(),
            categorizationRepositoryProvider.get(),
            placePathUseCaseProvider.get(),
            placePathByIdUseCaseProvider.get(),
            trackingContextRepositoryProvider.get(),
            countryRepositoryProvider.get(),
            userLocationUseCaseProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the factory typed as
   * Factory<SearchPresenter>.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<AutocompleteSuggestionUseCase> autocompleteSuggestionUseCaseProvider,
      Provider<DeleteSuggestionUseCase> deleteSuggestionUseCaseProvider,
      Provider<SaveSavedSearchUseCase> saveSavedSearchUseCaseProvider,
      Provider<SaveSuggestionUseCase> saveSuggestionUseCaseProvider,
      Provider<AutocompleteLocationSuggestionUseCase> autocompleteLocationSuggestionUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<PlacePathUseCase> placePathUseCaseProvider,
      Provider<PlacePathByIdUseCase> placePathByIdUseCaseProvider,
      Provider<TrackingContextImpl> trackingContextRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetUserLocationUseCase> userLocationUseCaseProvider) {
    return new SearchPresenter_Factory(
        membersInjector,
        autocompleteSuggestionUseCaseProvider,
        deleteSuggestionUseCaseProvider,
        saveSavedSearchUseCaseProvider,
        saveSuggestionUseCaseProvider,
        autocompleteLocationSuggestionUseCaseProvider,
        abTestServiceProvider,
        trackingServiceProvider,
        categorizationRepositoryProvider,
        placePathUseCaseProvider,
        placePathByIdUseCaseProvider,
        trackingContextRepositoryProvider,
        countryRepositoryProvider,
        userLocationUseCaseProvider);
  }
}
