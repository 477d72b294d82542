package olx.com.delorean.data.chat.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class ChatAdProfileFetcherImpl_Factory implements Factory<ChatAdProfileFetcherImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<ChatDefaultDataProvider> chatDefaultDataProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public ChatAdProfileFetcherImpl_Factory(Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider,
      Provider<ChatDefaultDataProvider> chatDefaultDataProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
    this.chatDefaultDataProvider = chatDefaultDataProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public ChatAdProfileFetcherImpl get() {
    return new ChatAdProfileFetcherImpl(contextProvider.get(), logServiceProvider.get(),
        chatDefaultDataProvider.get(), adsRepositoryProvider.get(), profileRepositoryProvider.get(),
        extrasRepositoryProvider.get(), trackingServiceProvider.get());
  }

  public static Factory<ChatAdProfileFetcherImpl> create(Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider,
      Provider<ChatDefaultDataProvider> chatDefaultDataProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new ChatAdProfileFetcherImpl_Factory(contextProvider, logServiceProvider,
        chatDefaultDataProvider, adsRepositoryProvider, profileRepositoryProvider,
        extrasRepositoryProvider, trackingServiceProvider);
  }
}
