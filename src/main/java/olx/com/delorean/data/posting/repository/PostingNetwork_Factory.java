package olx.com.delorean.data.posting.repository;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.data.posting.contracts.PostingClient;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Supplies PostingNetwork instances for Dagger by pulling a client, a Gson converter and a
 * tracking service from the injected providers.
 */
public final class PostingNetwork_Factory implements Factory<PostingNetwork> {
  private final Provider<PostingClient> postingClientProvider;

  private final Provider<Gson> converterProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public PostingNetwork_Factory(
      Provider<PostingClient> postingClientProvider,
      Provider<Gson> converterProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.postingClientProvider = postingClientProvider;
    this.converterProvider = converterProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public PostingNetwork get() {
    // Builds a new PostingNetwork on every call and asks each provider again, so any reuse of
    // dependencies depends on how those providers are scoped.
    return new PostingNetwork(postingClientProvider.get(), converterProvider.get(), trackingServiceProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<PostingNetwork> create(
      Provider<PostingClient> postingClientProvider,
      Provider<Gson> converterProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new PostingNetwork_Factory(postingClientProvider, converterProvider, trackingServiceProvider);
  }
}
