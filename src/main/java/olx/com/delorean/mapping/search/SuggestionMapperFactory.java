/*
 * Dagger factory for SuggestionMapper: each get call constructs a new mapper and runs the stored
 * members injector on it, and create wraps an injector in a new factory.
 */
package olx.com.delorean.mapping.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SuggestionMapperFactory implements Factory<SuggestionMapper> {
  private final MembersInjector<SuggestionMapper> mapperProvider;

  public SuggestionMapperFactory(MembersInjector<SuggestionMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SuggestionMapper get() {
    return MembersInjectors.injectMembers(
        mapperProvider, new SuggestionMapper());
  }

  public static Factory<SuggestionMapper> create(
      MembersInjector<SuggestionMapper> mapperProvider) {
    return new SuggestionMapperFactory(mapperProvider);
  }
}
