/*
 * Supplies SearchExperienceApiSearchQueryMapper instances to Dagger from three providers, one per
 * constructor argument, in the order the constructor takes them.
 */
package olx.com.delorean.data.searchexp.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;

public final class SearchExperienceApiSearchQueryMapper_Factory implements Factory<SearchExperienceApiSearchQueryMapper> {
  private final Provider<DevUserRepository> devUserRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public SearchExperienceApiSearchQueryMapper_Factory(Provider<DevUserRepository> devUserRepositoryProvider, Provider<TrackingService> trackingServiceProvider, Provider<ABTestService> abTestServiceProvider) {  
    this.devUserRepositoryProvider = devUserRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Each call creates a fresh mapper and pulls the repository, tracking service and A/B test
   * service from their providers at that moment, in that order.
   */
  @Override
  public SearchExperienceApiSearchQueryMapper get() {  
    return new SearchExperienceApiSearchQueryMapper(devUserRepositoryProvider.get(), trackingServiceProvider.get(), abTestServiceProvider.get());
  }

  /**
   * Static shortcut that returns a factory around the same three providers.
   */
  public static Factory<SearchExperienceApiSearchQueryMapper> create(Provider<DevUserRepository> devUserRepositoryProvider, Provider<TrackingService> trackingServiceProvider, Provider<ABTestService> abTestServiceProvider) {  
    return new SearchExperienceApiSearchQueryMapper_Factory(devUserRepositoryProvider, trackingServiceProvider, abTestServiceProvider);
  }
}
