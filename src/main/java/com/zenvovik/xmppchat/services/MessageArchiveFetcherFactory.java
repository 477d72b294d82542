/*
 * Dagger factory that builds a MessageArchiveFetcher from a history service provider and a
 * pending-thread repository provider. Each get call creates a new fetcher, with no member
 * injection step.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.network.services.MessageHistoryServiceV2;
import com.zenvovik.xmppchat.repository.PendingThreadRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageArchiveFetcherFactory implements Factory<MessageArchiveFetcher> {
  private final Provider<MessageHistoryServiceV2> messageHistoryServiceProvider;

  private final Provider<PendingThreadRepository> pendingStoreProvider;

  public MessageArchiveFetcherFactory(
      Provider<MessageHistoryServiceV2> messageHistoryServiceProvider,
      Provider<PendingThreadRepository> pendingStoreProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are stored
    // as given.
    assert messageHistoryServiceProvider != null;
    this.messageHistoryServiceProvider = messageHistoryServiceProvider;
    assert pendingStoreProvider != null;
    this.pendingStoreProvider = pendingStoreProvider;
  }

  @Override
  public MessageArchiveFetcher get() {
    // Each new fetcher builds its own thread pool and disposables, so instances share no fetch
    // state.
    return new MessageArchiveFetcher(
        messageHistoryServiceProvider.get(), pendingStoreProvider.get());
  }

  /**
   * Static entry point that wraps both providers in a new factory.
   */
  public static Factory<MessageArchiveFetcher> create(
      Provider<MessageHistoryServiceV2> messageHistoryServiceProvider,
      Provider<PendingThreadRepository> pendingStoreProvider) {
    return new MessageArchiveFetcherFactory(messageHistoryServiceProvider, pendingStoreProvider);
  }
}
