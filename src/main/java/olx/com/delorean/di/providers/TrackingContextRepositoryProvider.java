/*
 * Supplies a TrackingContextRepository by taking a TrackingContextImpl from its provider and
 * passing it to the module's bindTrackingContextRepository. Consumers depend only on the
 * repository interface, and each get() gets the implementation again before the module binds it.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.tracking.TrackingContextImpl;

public final class TrackingContextRepositoryProvider implements Factory<TrackingContextRepository> {
  private final AppModule2 module;

  private final Provider<TrackingContextImpl> trackingContextProvider;

  public TrackingContextRepositoryProvider(AppModule2 module,
      Provider<TrackingContextImpl> trackingContextProvider) {
    assert module != null;
    this.module = module;
    assert trackingContextProvider != null;
    this.trackingContextProvider = trackingContextProvider;
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException with the message below,
   * so null never reaches an injection site.
   */
  @Override public TrackingContextRepository get() {
    return Preconditions.checkNotNull(
        module.bindTrackingContextRepository(trackingContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackingContextRepository> create(AppModule2 module,
      Provider<TrackingContextImpl> trackingContextProvider) {
    return new TrackingContextRepositoryProvider(module, trackingContextProvider);
  }
}
