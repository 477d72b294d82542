/*
 * Supplies SearchExperienceApiHomeQueryMapper instances to Dagger, holding one provider for each
 * constructor dependency.
 */
package olx.com.delorean.data.searchexp.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class SearchExperienceApiHomeQueryMapper_Factory implements Factory<SearchExperienceApiHomeQueryMapper> {
  private final Provider<DevUserRepository> devUserRepositoryProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  public SearchExperienceApiHomeQueryMapper_Factory(Provider<DevUserRepository> devUserRepositoryProvider, Provider<ABTestService> abTestServiceProvider) {  
    this.devUserRepositoryProvider = devUserRepositoryProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Each call builds a new mapper and asks both providers for their instances at that moment, so
   * whether those dependencies are shared depends on how the providers are bound.
   */
  @Override
  public SearchExperienceApiHomeQueryMapper get() {  
    return new SearchExperienceApiHomeQueryMapper(devUserRepositoryProvider.get(), abTestServiceProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling either of them.
   */
  public static Factory<SearchExperienceApiHomeQueryMapper> create(Provider<DevUserRepository> devUserRepositoryProvider, Provider<ABTestService> abTestServiceProvider) {  
    return new SearchExperienceApiHomeQueryMapper_Factory(devUserRepositoryProvider, abTestServiceProvider);
  }
}
