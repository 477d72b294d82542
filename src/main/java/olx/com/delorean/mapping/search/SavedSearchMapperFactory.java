/*
 * Dagger factory for SavedSearchMapper: create stores a members injector, and each get returns a
 * newly constructed mapper after that injector has processed it.
 */
package olx.com.delorean.mapping.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SavedSearchMapperFactory implements Factory<SavedSearchMapper> {
  private final MembersInjector<SavedSearchMapper> mapperProvider;

  public SavedSearchMapperFactory(MembersInjector<SavedSearchMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SavedSearchMapper get() {
    return MembersInjectors.injectMembers(
        mapperProvider, new SavedSearchMapper());
  }

  public static Factory<SavedSearchMapper> create(
      MembersInjector<SavedSearchMapper> mapperProvider) {
    return new SavedSearchMapperFactory(mapperProvider);
  }
}
