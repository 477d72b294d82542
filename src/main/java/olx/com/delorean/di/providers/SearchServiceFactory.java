/*
 * Supplies a SearchService by taking a SearchRepository from its provider and passing it to
 * SearchServiceModule.bindSearchService. That method returns the same object, typed as
 * SearchService. A null repository therefore comes back null and is rejected here with a
 * NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.repository.search.SearchRepository;

public final class SearchServiceFactory implements Factory<SearchService> {
  private final SearchServiceModule module;

  /**
   * Provider of the SearchRepository, the type SearchServiceImplFactory produces.
   */
  private final Provider<SearchRepository> searchServiceImplProvider;

  public SearchServiceFactory(SearchServiceModule module,
      Provider<SearchRepository> searchServiceImplProvider) {
    // Checked only with assertions on.
    assert module != null;
    this.module = module;
    assert searchServiceImplProvider != null;
    this.searchServiceImplProvider = searchServiceImplProvider;
  }

  @Override public SearchService get() {
    return Preconditions.checkNotNull(module.bindSearchService(searchServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(SearchServiceModule module,
      Provider<SearchRepository> searchServiceImplProvider) {
    return new SearchServiceFactory(module, searchServiceImplProvider);
  }
}
