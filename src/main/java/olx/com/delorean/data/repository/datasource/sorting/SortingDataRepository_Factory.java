/*
 * Dagger factory that builds a new SortingDataRepository on each get(), pulling the disk object
 * and the search context repository from their providers at that time. Because the repository
 * reads its sorting data in its constructor, each get() captures whatever the disk object holds
 * when it is called.
 */
package olx.com.delorean.data.repository.datasource.sorting;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public final class SortingDataRepository_Factory implements Factory<SortingDataRepository> {
  private final Provider<SortingDiskObject> sortingDiskProvider;

  private final Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider;

  public SortingDataRepository_Factory(Provider<SortingDiskObject> sortingDiskProvider, Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider) {  
    this.sortingDiskProvider = sortingDiskProvider;
    this.searchExperienceContextRepositoryProvider = searchExperienceContextRepositoryProvider;
  }

  @Override
  public SortingDataRepository get() {  
    // Both providers are asked on every call; their own scoping decides whether the instances are
    // shared.
    return new SortingDataRepository(sortingDiskProvider.get(), searchExperienceContextRepositoryProvider.get());
  }

  /**
   * Static helper that wraps the two providers in a factory.
   */
  public static Factory<SortingDataRepository> create(Provider<SortingDiskObject> sortingDiskProvider, Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider) {  
    return new SortingDataRepository_Factory(sortingDiskProvider, searchExperienceContextRepositoryProvider);
  }
}
