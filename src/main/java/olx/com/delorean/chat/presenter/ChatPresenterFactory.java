/*
 * A Dagger Factory that builds a new ChatPresenter on every get. Each time, it pulls the tracking
 * service, chat id and log service from their providers. The static create wraps the given
 * providers in a fresh factory.
 */
package olx.com.delorean.chat.presenter;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;

import dagger.internal.Factory;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<String> chatIdProvider;

  private final Provider<LogService> logServiceProvider;

  public ChatPresenterFactory(
      Provider<TrackingService> trackingServiceProvider,
      Provider<String> chatIdProvider,
      Provider<LogService> logServiceProvider) {
    // These asserts check the providers for null only when Java assertions are enabled; otherwise
    // a null provider is stored as is.
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert chatIdProvider != null;
    this.chatIdProvider = chatIdProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public ChatPresenter get() {
    return createPresenter();
  }

  /**
   * Each call builds a separate presenter with its own extras and view, so nothing is shared
   * between callers.
   */
  public ChatPresenter createPresenter() {
    return new ChatPresenter(
        trackingServiceProvider.get(), chatIdProvider.get(), logServiceProvider.get());
  }

  public static Factory<ChatPresenter> create(Provider<TrackingService> trackingServiceProvider,
      Provider<String> chatIdProvider, Provider<LogService> logServiceProvider) {
    return new ChatPresenterFactory(
        trackingServiceProvider, chatIdProvider, logServiceProvider);
  }
}
