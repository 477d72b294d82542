/*
 * Dagger factory that builds a MessageDbRepository from three providers; create() is a static
 * shorthand for the constructor.
 */
package olx.com.delorean.data.chat.repository;

import android.content.Context;

import dagger.internal.Factory;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import javax.inject.Provider;

public final class MessageDbRepository_Factory implements Factory<MessageDbRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatDatabase2> xmppDAOProvider;

  private final Provider<ExtrasDbRepository> extrasDbRepositoryProvider;

  public MessageDbRepository_Factory(
      Provider<Context> contextProvider,
      Provider<ChatDatabase2> xmppDAOProvider,
      Provider<ExtrasDbRepository> extrasDbRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.xmppDAOProvider = xmppDAOProvider;
    this.extrasDbRepositoryProvider = extrasDbRepositoryProvider;
  }

  /**
   * The providers are queried here rather than in the constructor, and nothing is cached, so each
   * call builds a separate repository from whatever the providers return at that moment.
   */
  @Override
  public MessageDbRepository get() {
    return new MessageDbRepository(
        contextProvider.get(), xmppDAOProvider.get(), extrasDbRepositoryProvider.get());
  }

  public static Factory<MessageDbRepository> create(
      Provider<Context> contextProvider,
      Provider<ChatDatabase2> xmppDAOProvider,
      Provider<ExtrasDbRepository> extrasDbRepositoryProvider) {
    return new MessageDbRepository_Factory(
        contextProvider, xmppDAOProvider, extrasDbRepositoryProvider);
  }
}
