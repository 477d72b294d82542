/*
 * Dagger factory for NewInboxConversationDbRepository that holds providers for the context and the
 * chat database.
 */
package olx.com.delorean.data.chat.repository;

import android.content.Context;

import dagger.internal.Factory;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import javax.inject.Provider;

public final class NewInboxConversationDbRepository_Factory implements Factory<NewInboxConversationDbRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatDatabase2> xmppDAOProvider;

  public NewInboxConversationDbRepository_Factory(
      Provider<Context> contextProvider, Provider<ChatDatabase2> xmppDAOProvider) {
    this.contextProvider = contextProvider;
    this.xmppDAOProvider = xmppDAOProvider;
  }

  /**
   * Each call resolves both providers and builds a new repository; any sharing of instances
   * depends only on what the providers return.
   */
  @Override
  public NewInboxConversationDbRepository get() {
    return new NewInboxConversationDbRepository(contextProvider.get(), xmppDAOProvider.get());
  }

  public static Factory<NewInboxConversationDbRepository> create(
      Provider<Context> contextProvider, Provider<ChatDatabase2> xmppDAOProvider) {
    return new NewInboxConversationDbRepository_Factory(contextProvider, xmppDAOProvider);
  }
}
