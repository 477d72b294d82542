/*
 * Sets the six injected fields of a FilterFragment from providers kept since construction. create
 * is a static shortcut for the constructor. Each injectMembers call fetches one value from every
 * provider, so whether fragments share instances depends on the providers. The fields are written
 * directly, so FilterFragment must keep them non-private.
 */
package olx.com.delorean.view.filter;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import dagger.MembersInjector;

public final class FilterFragmentInjector implements MembersInjector<FilterFragment> {
  private final Provider<FilterPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SortingRepository> sortingRepositoryProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Fills the fragment's searchExperienceRepository field, which supplies the fallback sort and
   * the visualization mode.
   */
  private final Provider<SearchExperienceContextRepository> searchExperienceRepositoryProvider;

  public FilterFragmentInjector(Provider<FilterPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<SortingRepository> sortingRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<SearchExperienceContextRepository> searchExperienceRepositoryProvider) {  
    // Every provider must be non-null. These checks are Java asserts, so they act only when
    // assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sortingRepositoryProvider != null;
    this.sortingRepositoryProvider = sortingRepositoryProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert searchExperienceRepositoryProvider != null;
    this.searchExperienceRepositoryProvider = searchExperienceRepositoryProvider;
  }

  public static MembersInjector<FilterFragment> create(Provider<FilterPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<SortingRepository> sortingRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<SearchExperienceContextRepository> searchExperienceRepositoryProvider) {  
      return new FilterFragmentInjector(presenterProvider, gsonProvider, sortingRepositoryProvider, abTestServiceProvider, trackingServiceProvider, searchExperienceRepositoryProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {  
    // A null fragment fails here with a clear message before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is written here, but its view is attached only later, when
    // FilterFragment.initializeViews calls setView after injection.
    instance.presenter = presenterProvider.get();
    instance.gson = gsonProvider.get();
    instance.sortingRepository = sortingRepositoryProvider.get();
    instance.abTestService = abTestServiceProvider.get();
    instance.trackingService = trackingServiceProvider.get();
    instance.searchExperienceRepository = searchExperienceRepositoryProvider.get();
  }
}
