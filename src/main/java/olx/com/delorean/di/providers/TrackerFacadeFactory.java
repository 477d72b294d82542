/*
 * Starts the Apollo tracker. get() takes ApolloSettings from trackerConfigProvider, and
 * DomainModule.provideTrackerFacade rewrites their URL from app preferences and calls Apollo.init,
 * returning the result.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;
import javax.inject.Provider;

public final class TrackerFacadeFactory implements Factory<Apollo> {
  private final DomainModule module;

  private final Provider<ApolloSettings> trackerConfigProvider;

  public TrackerFacadeFactory(
      DomainModule module, Provider<ApolloSettings> trackerConfigProvider) {
    assert module != null;
    this.module = module;
    assert trackerConfigProvider != null;
    this.trackerConfigProvider = trackerConfigProvider;
  }

  @Override
  public Apollo get() {
    // Each call runs that init again with whatever settings the provider supplies. A null Apollo
    // raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTrackerFacade(trackerConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Apollo> create(
      DomainModule module, Provider<ApolloSettings> trackerConfigProvider) {
    return new TrackerFacadeFactory(module, trackerConfigProvider);
  }
}
