/*
 * Assembles a TopCategoryRepository from six collaborators: a network and a local top-category
 * repository, a CategorizationRepository, a TopCategoryMapper, a NetworkSettings and a
 * CountryRepository. It passes them to DataModule.createTopCategoryRepository. Construction only
 * stores the providers. Each get() or createTopCategoryRepository() call resolves all six, calls
 * the module again and rejects a null result.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.home.TopCategoryMapper;
import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;

import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopCategoryRepositoryFactory
    implements Factory {
  private final DataModule module;

  private final Provider<TopCategoriesNetworkRepository> networkRepository;

  private final Provider<TopCategoriesLocalRepository> localRepository;

  private final Provider<CategorizationRepository> categorizationRepository;

  private final Provider<TopCategoryMapper> mapper;

  private final Provider<NetworkSettings> apiClient;

  private final Provider<CountryRepository> countryRepository;

  /**
   * The asserts guard each provider only when assertions are enabled. Otherwise a null provider
   * surfaces as a NullPointerException on its first use in createTopCategoryRepository.
   */
  public TopCategoryRepositoryFactory(DataModule module,
      Provider<TopCategoriesNetworkRepository> networkRepository,
      Provider<TopCategoriesLocalRepository> localRepository,
      Provider<CategorizationRepository> categorizationRepository,
      Provider<TopCategoryMapper> mapper,
      Provider<NetworkSettings> apiClient,
      Provider<CountryRepository> countryRepository) {
    assert module != null;
    this.module = module;
    assert networkRepository != null;
    this.networkRepository = networkRepository;
    assert localRepository != null;
    this.localRepository = localRepository;
    assert categorizationRepository != null;
    this.categorizationRepository = categorizationRepository;
    assert mapper != null;
    this.mapper = mapper;
    assert apiClient != null;
    this.apiClient = apiClient;
    assert countryRepository != null;
    this.countryRepository = countryRepository;
  }

  @Override
  public Object get() {
    return createTopCategoryRepository();
  }

  public TopCategoryRepository createTopCategoryRepository() {
    return Preconditions.checkNotNull(
        module.createTopCategoryRepository(
            networkRepository.get(), localRepository.get(), categorizationRepository.get(),
            mapper.get(), apiClient.get(), countryRepository.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards all seven arguments positionally to the constructor and returns the instance typed as
   * Factory<TopCategoryRepository>.
   */
  public static Factory<TopCategoryRepository> create(DataModule module,
      Provider<TopCategoriesNetworkRepository> networkRepository,
      Provider<TopCategoriesLocalRepository> localRepository,
      Provider<CategorizationRepository> categorizationRepository,
      Provider<TopCategoryMapper> mapper,
      Provider<NetworkSettings> apiClient,
      Provider<CountryRepository> countryRepository) {
    return new TopCategoryRepositoryFactory(
        module, networkRepository, localRepository, categorizationRepository, mapper, apiClient,
        countryRepository);
  }
}
