/*
 * Dagger factory that builds a new NewInboxMessageDbRespository on each get() call, around the
 * chat database taken from its provider; the static create() simply calls the constructor.
 */
package olx.com.delorean.data.chat.repository;

import dagger.internal.Factory;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import javax.inject.Provider;

public final class NewInboxMessageDbRespository_Factory implements Factory<NewInboxMessageDbRespository> {
  private final Provider<ChatDatabase2> xmppDAOProvider;

  public NewInboxMessageDbRespository_Factory(Provider<ChatDatabase2> xmppDAOProvider) {
    this.xmppDAOProvider = xmppDAOProvider;
  }

  @Override
  public NewInboxMessageDbRespository get() {
    return new NewInboxMessageDbRespository(xmppDAOProvider.get());
  }

  public static Factory<NewInboxMessageDbRespository> create(
      Provider<ChatDatabase2> xmppDAOProvider) {
    return new NewInboxMessageDbRespository_Factory(xmppDAOProvider);
  }
}
