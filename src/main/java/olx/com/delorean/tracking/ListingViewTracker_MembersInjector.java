/*
 * Assigns ListingViewTracker's tracking service, tracking params and context repository fields
 * from providers, calling each provider's get once per injectMembers call.
 */
package olx.com.delorean.tracking;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class ListingViewTracker_MembersInjector implements MembersInjector<ListingViewTracker> {
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<TrackingParams> userTypeProvider;
  private final Provider<TrackingContextRepository> contextRepositoryProvider;

  public ListingViewTracker_MembersInjector(
      Provider<TrackingService> trackingServiceProvider,
        Provider<TrackingParams> userTypeProvider,
        Provider<TrackingContextRepository> contextRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers.
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert userTypeProvider != null;
    this.userTypeProvider = userTypeProvider;
    assert contextRepositoryProvider != null;
    this.contextRepositoryProvider = contextRepositoryProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<ListingViewTracker> create(
      Provider<TrackingService> trackingServiceProvider,
        Provider<TrackingParams> userTypeProvider,
        Provider<TrackingContextRepository> contextRepositoryProvider) {
    return new ListingViewTracker_MembersInjector(trackingServiceProvider, userTypeProvider, contextRepositoryProvider);
  }

  @Override
  public void injectMembers(ListingViewTracker instance) {
    // A null target fails at once with a message instead of failing at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trackingService = trackingServiceProvider.get();
    instance.userType = userTypeProvider.get();
    instance.contextRepository = contextRepositoryProvider.get();
  }

}
