/*
 * Supplies FetchCategories by combining three dependencies through
 * DataModule.createFetchCategories: a CategoriesClient, an ETagRepository and a LogService. The
 * providers are only stored when the factory is made. Each get() reads all three in that order and
 * runs the module method again, so nothing is cached here.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.net.CategoriesClient;
import olx.com.delorean.domain.categories.FetchCategories;
import olx.com.delorean.domain.repository.ETagRepository;
import olx.com.delorean.domain.repository.LogService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FetchCategoriesFactory implements Factory<FetchCategories> {
  private final DataModule module;

  private final Provider<CategoriesClient> categoriesClientProvider;

  private final Provider<ETagRepository> etagRepositoryProvider;

  private final Provider<LogService> logServiceProvider;

  public FetchCategoriesFactory(DataModule module,
      Provider<CategoriesClient> categoriesClientProvider,
      Provider<ETagRepository> etagRepositoryProvider,
      Provider<LogService> logServiceProvider) {
    // The asserts verify the arguments only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert categoriesClientProvider != null;
    this.categoriesClientProvider = categoriesClientProvider;
    assert etagRepositoryProvider != null;
    this.etagRepositoryProvider = etagRepositoryProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  @Override public FetchCategories get() {
    // The module result passes through Preconditions.checkNotNull, which throws
    // NullPointerException with the message below on null.
    return Preconditions.checkNotNull(
        module.createFetchCategories(
            categoriesClientProvider.get(), etagRepositoryProvider.get(), logServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, keeping the same argument order.
   */
  public static Factory<FetchCategories> create(DataModule module,
      Provider<CategoriesClient> categoriesClientProvider,
      Provider<ETagRepository> etagRepositoryProvider,
      Provider<LogService> logServiceProvider) {
    return new FetchCategoriesFactory(
        module, categoriesClientProvider, etagRepositoryProvider, logServiceProvider);
  }
}
