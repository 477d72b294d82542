/*
 * Dagger members injector that sets the history service on an HttpMessageArchiveService after
 * construction. It takes a fresh value from its provider on every injection.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.network.services.MessageHistoryService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageHistoryMembersInjector
    implements MembersInjector<HttpMessageArchiveService> {
  private final Provider<MessageHistoryService> messageHistoryServiceProvider;

  public MessageHistoryMembersInjector(
      Provider<MessageHistoryService> messageHistoryServiceProvider) {
    assert messageHistoryServiceProvider != null;
    this.messageHistoryServiceProvider = messageHistoryServiceProvider;
  }

  public static MembersInjector<HttpMessageArchiveService> create(
      Provider<MessageHistoryService> messageHistoryServiceProvider) {
    return new MessageHistoryMembersInjector(messageHistoryServiceProvider);
  }

  /**
   * Delegates to the single field injection below.
   */
  @Override
  public void injectMembers(HttpMessageArchiveService instance) {
    injectHistoryService(instance);
  }

  public void injectHistoryService(HttpMessageArchiveService instance) {
    // A null instance is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so it must be accessible from this package.
    instance.messageHistoryService = messageHistoryServiceProvider.get();
  }
}
