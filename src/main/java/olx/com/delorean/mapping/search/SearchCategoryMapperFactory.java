/*
 * Dagger factory for SearchCategoryMapper: get builds a new mapper with the no-argument
 * constructor and passes it through the members injector captured at construction, and create
 * returns a new factory around that injector.
 */
package olx.com.delorean.mapping.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchCategoryMapperFactory implements Factory<SearchCategoryMapper> {
  private final MembersInjector<SearchCategoryMapper> mapperProvider;

  public SearchCategoryMapperFactory(MembersInjector<SearchCategoryMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchCategoryMapper get() {
    return MembersInjectors.injectMembers(
        mapperProvider, new SearchCategoryMapper());
  }

  public static Factory<SearchCategoryMapper> create(
      MembersInjector<SearchCategoryMapper> mapperProvider) {
    return new SearchCategoryMapperFactory(mapperProvider);
  }
}
