package olx.com.delorean.data.posting.repository;

import b.a.c_2;

import com.google.gson.Gson;

import javax.a.a_2;

import olx.com.delorean.data.posting.contracts.PostingClient;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Builds a new PostingNetwork on every get, reading each supplier again each time.
 */
public final class PostingNetwork_Factory implements c_2<PostingNetwork> {
  private final a_2<PostingClient> postingClientProvider;

  private final a_2<Gson> converterProvider;

  private final a_2<TrackingService> trackingServiceProvider;

  public PostingNetwork_Factory(
      a_2<PostingClient> postingClientProvider,
      a_2<Gson> converterProvider,
      a_2<TrackingService> trackingServiceProvider) {
    this.postingClientProvider = postingClientProvider;
    this.converterProvider = converterProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public PostingNetwork get() {
    // Argument order must match the PostingNetwork constructor: client, converter, tracking
    // service.
    return new PostingNetwork(postingClientProvider.get(), converterProvider.get(), trackingServiceProvider.get());
  }

  public static c_2<PostingNetwork> create(
      a_2<PostingClient> postingClientProvider,
      a_2<Gson> converterProvider,
      a_2<TrackingService> trackingServiceProvider) {
    return new PostingNetwork_Factory(postingClientProvider, converterProvider, trackingServiceProvider);
  }
}
