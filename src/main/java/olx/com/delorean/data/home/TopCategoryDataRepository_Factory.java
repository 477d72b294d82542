/*
 * Dagger factory for TopCategoryDataRepository. It holds one Provider for each constructor
 * dependency. Each call to get() asks all four providers for an instance and builds a new
 * repository from them. Whether those dependencies are shared or fresh depends on what each
 * provider returns, not on this class. The static create method is the same as calling the
 * constructor.
 */
package olx.com.delorean.data.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;

public final class TopCategoryDataRepository_Factory implements Factory<TopCategoryDataRepository> {
  /**
   * Supplies the network source, which the repository tries first.
   */
  private final Provider<TopCategoriesNetworkRepository> networkRepositoryProvider;

  /**
   * Supplies the local store, which the repository uses both as its second fallback and as its
   * write-back target.
   */
  private final Provider<TopCategoriesLocalRepository> localRepositoryProvider;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<TopCategoryMapper> topCategoryMapperProvider;

  public TopCategoryDataRepository_Factory(
      Provider<TopCategoriesNetworkRepository> networkRepositoryProvider,
      Provider<TopCategoriesLocalRepository> localRepositoryProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<TopCategoryMapper> topCategoryMapperProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.topCategoryMapperProvider = topCategoryMapperProvider;
  }

  /**
   * Every call builds a new repository. The providers are read in constructor-argument order.
   */
  @Override
  public TopCategoryDataRepository get() {
    return new TopCategoryDataRepository(
        networkRepositoryProvider.get(),
        localRepositoryProvider.get(),
        categorizationRepositoryProvider.get(),
        topCategoryMapperProvider.get());
  }

  /**
   * Static entry point for wiring code. It only wraps the four providers in a new factory.
   */
  public static Factory<TopCategoryDataRepository> create(
      Provider<TopCategoriesNetworkRepository> networkRepositoryProvider,
      Provider<TopCategoriesLocalRepository> localRepositoryProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<TopCategoryMapper> topCategoryMapperProvider) {
    return new TopCategoryDataRepository_Factory(
        networkRepositoryProvider,
        localRepositoryProvider,
        categorizationRepositoryProvider,
        topCategoryMapperProvider);
  }
}
