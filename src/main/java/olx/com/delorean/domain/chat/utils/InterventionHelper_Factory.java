/*
 * Dagger factory that creates an InterventionHelper from three providers. Each get() asks every
 * provider for its value and builds a new helper, so helpers share collaborators only if the
 * providers are scoped that way. Each helper also has its own seen-screen map.
 */
package olx.com.delorean.domain.chat.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingService;

/**
 * Dagger factory for InterventionHelper. Each get() builds a new helper from the current providers.
 */
public final class InterventionHelper_Factory implements Factory<InterventionHelper> {
  private final Provider<XmppCommunicationService> xmppCommunicationServiceProvider;
  private final Provider<TrackingUtil> trackingUtilProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  public InterventionHelper_Factory(
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<TrackingUtil> trackingUtilProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.xmppCommunicationServiceProvider = xmppCommunicationServiceProvider;
    this.trackingUtilProvider = trackingUtilProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public InterventionHelper get() {
    // The arguments follow the constructor's order: communication service, tracking util, tracking
    // service.
    return new InterventionHelper(
        xmppCommunicationServiceProvider.get(),
        trackingUtilProvider.get(),
        trackingServiceProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get() runs.
   */
  public static Factory<InterventionHelper> create(
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<TrackingUtil> trackingUtilProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new InterventionHelper_Factory(
        xmppCommunicationServiceProvider, trackingUtilProvider, trackingServiceProvider);
  }
}
