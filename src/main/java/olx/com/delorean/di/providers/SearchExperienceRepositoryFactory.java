/*
 * Binds SearchExperienceRepository to the result of DataModule.bindSearchExperienceRepository,
 * applied to a SearchExperienceRepositoryImpl from its provider.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.searchexp.repository.SearchExperienceRepository;
import olx.com.delorean.home.SearchExperienceRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchExperienceRepositoryFactory implements Factory<SearchExperienceRepository> {
  private final DataModule module;
  /**
   * homeScreenProvider yields the SearchExperienceRepositoryImpl that is passed to the module on
   * each get().
   */
  private final Provider<SearchExperienceRepositoryImpl> homeScreenProvider;

  public SearchExperienceRepositoryFactory(DataModule module,
      Provider<SearchExperienceRepositoryImpl> homeScreenProvider) {
    // These non-null checks rely on assert and are inactive unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert homeScreenProvider != null;
    this.homeScreenProvider = homeScreenProvider;
  }

  @Override
  public SearchExperienceRepository get() {
    // A null from the module method is rejected with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(module.bindSearchExperienceRepository(homeScreenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchExperienceRepository> create(DataModule module,
      Provider<SearchExperienceRepositoryImpl> homeScreenProvider) {
    return new SearchExperienceRepositoryFactory(module, homeScreenProvider);
  }
}
