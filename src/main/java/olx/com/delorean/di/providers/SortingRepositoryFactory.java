/*
 * Assembles the SortingRepository. get() obtains a SortingDiskObject and a
 * SearchExperienceContextRepository from their providers, and DomainModule.createSortingRepository
 * combines them into a new SortingDataRepository. If sortingDiskObjectProvider is a
 * SortingDiskObjectFactory, one get() here also builds a fresh disk object underneath.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public final class SortingRepositoryFactory implements Factory<SortingRepository> {
  private final DomainModule module;

  private final Provider<SortingDiskObject> sortingDiskObjectProvider;

  private final Provider<SearchExperienceContextRepository> searchContextProvider;

  public SortingRepositoryFactory(
      DomainModule module,
      Provider<SortingDiskObject> sortingDiskObjectProvider,
      Provider<SearchExperienceContextRepository> searchContextProvider) {
    // Only enforced with assertions enabled; otherwise null arguments pass here and fail on get().
    assert module != null;
    this.module = module;
    assert sortingDiskObjectProvider != null;
    this.sortingDiskObjectProvider = sortingDiskObjectProvider;
    assert searchContextProvider != null;
    this.searchContextProvider = searchContextProvider;
  }

  @Override
  public SortingRepository get() {
    // Each call constructs a new SortingDataRepository. A null result raises NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.createSortingRepository(
            sortingDiskObjectProvider.get(), searchContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SortingRepository> create(
      DomainModule module,
      Provider<SortingDiskObject> sortingDiskObjectProvider,
      Provider<SearchExperienceContextRepository> searchContextProvider) {
    return new SortingRepositoryFactory(module, sortingDiskObjectProvider, searchContextProvider);
  }
}
