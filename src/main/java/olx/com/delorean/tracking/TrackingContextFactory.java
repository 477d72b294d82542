/*
 * Builds TrackingContextImpl instances for Dagger from three providers, one each for the
 * search-experience context, user session and categorization repositories. The constructor stores
 * the providers, and each get() pulls one value from every provider and passes them to a new
 * TrackingContextImpl.
 */
package olx.com.delorean.tracking;

import dagger.internal.Factory;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public final class TrackingContextFactory implements Factory<TrackingContextImpl> {
  private final Provider<SearchExperienceContextRepository> searchExperienceContextProvider;
  private final Provider<UserSessionRepository> userSessionProvider;
  private final Provider<CategorizationRepository> categorizationProvider;

  public TrackingContextFactory(
      Provider<SearchExperienceContextRepository> searchExperienceContextProvider,
      Provider<UserSessionRepository> userSessionProvider,
      Provider<CategorizationRepository> categorizationProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later, in get().
    assert searchExperienceContextProvider != null;
    this.searchExperienceContextProvider = searchExperienceContextProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert categorizationProvider != null;
    this.categorizationProvider = categorizationProvider;
  }

  @Override
  public TrackingContextImpl get() {
    // Builds a new instance on every call, so two calls give two separate contexts, each with its
    // own tracking state.
    return new TrackingContextImpl(
        searchExperienceContextProvider.get(),
        userSessionProvider.get(),
        categorizationProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory typed as
   * Factory.
   */
  public static Factory<TrackingContextImpl> create(
      Provider<SearchExperienceContextRepository> searchExperienceContextProvider,
      Provider<UserSessionRepository> userSessionProvider,
      Provider<CategorizationRepository> categorizationProvider) {
    return new TrackingContextFactory(searchExperienceContextProvider, userSessionProvider, categorizationProvider);
  }
}
