/*
 * Dagger factory that resolves the chat database provider on each get() call and wraps it in a new
 * NewInboxExtraDbRepository; create() is a static shorthand for the constructor.
 */
package olx.com.delorean.data.chat.repository;

import dagger.internal.Factory;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import javax.inject.Provider;

public final class NewInboxExtraDbRepository_Factory implements Factory<NewInboxExtraDbRepository> {
  private final Provider<ChatDatabase2> xmppDAOProvider;

  public NewInboxExtraDbRepository_Factory(Provider<ChatDatabase2> xmppDAOProvider) {
    this.xmppDAOProvider = xmppDAOProvider;
  }

  @Override
  public NewInboxExtraDbRepository get() {
    return new NewInboxExtraDbRepository(xmppDAOProvider.get());
  }

  public static Factory<NewInboxExtraDbRepository> create(Provider<ChatDatabase2> xmppDAOProvider) {
    return new NewInboxExtraDbRepository_Factory(xmppDAOProvider);
  }
}
