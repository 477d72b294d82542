/*
 * Builds RealEstateProjectListingPresenter instances for dependency injection with Dagger. Each
 * get() pulls a value from each of four providers, passes them to the presenter constructor in a
 * fixed order, then runs the members injector over the new object before returning it. The static
 * create method wires the injector and providers into a factory, and the constructor only stores
 * them.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingGetProjectIdsUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingLoadDataUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public final class RealEstateProjectListingPresenter_Factory implements Factory<RealEstateProjectListingPresenter> {
  /**
   * Applied after construction to fill any injectable fields or methods the constructor does not
   * cover.
   */
  private final MembersInjector<RealEstateProjectListingPresenter>
      realEstateProjectListingPresenterMembersInjector;

  /**
   * Each provider is queried on every get(), so whether instances are shared depends on that
   * provider's own scoping.
   */
  private final Provider<RealEstateProjectListingLoadDataUseCase> projectListingLoadDataUseCaseProvider;

  private final Provider<RealEstateProjectListingGetProjectIdsUseCase> projectIdsUseCaseProvider;

  private final Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public RealEstateProjectListingPresenter_Factory(
      MembersInjector<RealEstateProjectListingPresenter>
          realEstateProjectListingPresenterMembersInjector,
      Provider<RealEstateProjectListingLoadDataUseCase> projectListingLoadDataUseCaseProvider,
      Provider<RealEstateProjectListingGetProjectIdsUseCase> projectIdsUseCaseProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.realEstateProjectListingPresenterMembersInjector =
        realEstateProjectListingPresenterMembersInjector;
    this.projectListingLoadDataUseCaseProvider = projectListingLoadDataUseCaseProvider;
    this.projectIdsUseCaseProvider = projectIdsUseCaseProvider;
    this.searchExperienceContextRepositoryProvider = searchExperienceContextRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public RealEstateProjectListingPresenter get() {
    // Constructor argument order must match the presenter's constructor: load-data use case,
    // project-ids use case, search-context repository, then tracking service. Injection runs on
    // the finished object, and the injector's result is what get() returns.
    return MembersInjectors.injectMembers(
        realEstateProjectListingPresenterMembersInjector,
        new RealEstateProjectListingPresenter(
            projectListingLoadDataUseCaseProvider.get(),
            projectIdsUseCaseProvider.get(),
            searchExperienceContextRepositoryProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Returns a new factory on each call; it only stores the arguments and calls no provider, so
   * nothing is resolved until get().
   */
  public static Factory<RealEstateProjectListingPresenter> create(
      MembersInjector<RealEstateProjectListingPresenter>
          realEstateProjectListingPresenterMembersInjector,
      Provider<RealEstateProjectListingLoadDataUseCase> projectListingLoadDataUseCaseProvider,
      Provider<RealEstateProjectListingGetProjectIdsUseCase> projectIdsUseCaseProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new RealEstateProjectListingPresenter_Factory(
        realEstateProjectListingPresenterMembersInjector,
        projectListingLoadDataUseCaseProvider,
        projectIdsUseCaseProvider,
        searchExperienceContextRepositoryProvider,
        trackingServiceProvider);
  }
}
