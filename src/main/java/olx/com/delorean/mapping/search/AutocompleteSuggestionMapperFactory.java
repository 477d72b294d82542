/*
 * Supplies AutocompleteSuggestionMapper instances for Dagger: create wraps a members injector in a
 * new factory, and each get call builds a fresh mapper and runs it through that injector.
 */
package olx.com.delorean.mapping.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AutocompleteSuggestionMapperFactory implements Factory<AutocompleteSuggestionMapper> {
  private final MembersInjector<AutocompleteSuggestionMapper> mapperProvider;

  public AutocompleteSuggestionMapperFactory(MembersInjector<AutocompleteSuggestionMapper> mapperProvider) {
    // The assert only runs with assertions enabled; otherwise a null injector is stored as given.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AutocompleteSuggestionMapper get() {
    return MembersInjectors.injectMembers(
        mapperProvider, new AutocompleteSuggestionMapper());
  }

  public static Factory<AutocompleteSuggestionMapper> create(
      MembersInjector<AutocompleteSuggestionMapper> mapperProvider) {
    return new AutocompleteSuggestionMapperFactory(mapperProvider);
  }
}
