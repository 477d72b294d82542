/*
 * Builds a FilterPresenter on every get call. It resolves the six constructor providers in
 * parameter order, constructs the presenter, then runs the members injector on it before returning
 * it. Nothing is cached here, so each get gives a new presenter unless an outer scope caches it.
 * create is a static shortcut for the constructor.
 */
package olx.com.delorean.view.filter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.PlacePathByIdUseCase;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class FilterPresenterFactory implements Factory<FilterPresenter> {
  /**
   * Run on each new presenter right after its constructor, inside get.
   */
  private final MembersInjector<FilterPresenter> filterPresenterMembersInjector;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<PlacePathUseCase> placePathUseCaseProvider;

  private final Provider<PlacePathByIdUseCase> placePathByIdUseCaseProvider;

  /**
   * Passed as the mapper argument, which the FilterPresenter constructor hands on to its base
   * class.
   */
  private final Provider<OptionsModelMapper> modelMapperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Also handed on to the base presenter by the FilterPresenter constructor.
   */
  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  public FilterPresenterFactory(MembersInjector<FilterPresenter> filterPresenterMembersInjector,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PlacePathUseCase> placePathUseCaseProvider,
      Provider<PlacePathByIdUseCase> placePathByIdUseCaseProvider,
      Provider<OptionsModelMapper> modelMapperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider) {  
    // Every argument must be non-null. These checks are Java asserts, so they act only when
    // assertions are enabled.
    assert filterPresenterMembersInjector != null;
    this.filterPresenterMembersInjector = filterPresenterMembersInjector;
    assert filterRepositoryProvider != null;
    this.filterRepositoryProvider = filterRepositoryProvider;
    assert placePathUseCaseProvider != null;
    this.placePathUseCaseProvider = placePathUseCaseProvider;
    assert placePathByIdUseCaseProvider != null;
    this.placePathByIdUseCaseProvider = placePathByIdUseCaseProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert getUserLocationUseCaseProvider != null;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
  }

  @Override
  public FilterPresenter get() {  
    // The provider order matches the FilterPresenter constructor: repository, place path, place
    // path by id, mapper, tracking, user location. Each provider is read once per call.
    return MembersInjectors.injectMembers(filterPresenterMembersInjector, new FilterPresenter(filterRepositoryProvider.get(), placePathUseCaseProvider.get(), placePathByIdUseCaseProvider.get(), modelMapperProvider.get(), trackingServiceProvider.get(), getUserLocationUseCaseProvider.get()));
  }

  public static Factory<FilterPresenter> create(
      MembersInjector<FilterPresenter> filterPresenterMembersInjector,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PlacePathUseCase> placePathUseCaseProvider,
      Provider<PlacePathByIdUseCase> placePathByIdUseCaseProvider,
      Provider<OptionsModelMapper> modelMapperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider) {  
      return new FilterPresenterFactory(filterPresenterMembersInjector, filterRepositoryProvider, placePathUseCaseProvider, placePathByIdUseCaseProvider, modelMapperProvider, trackingServiceProvider, getUserLocationUseCaseProvider);
  }
}
