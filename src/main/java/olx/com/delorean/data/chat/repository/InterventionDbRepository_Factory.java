package olx.com.delorean.data.chat.repository;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterventionDbRepository_Factory implements Factory<InterventionDbRepository> {
  private final Provider<ChatDatabase2> xmppDAOProvider;

  public InterventionDbRepository_Factory(Provider<ChatDatabase2> xmppDAOProvider) {
    this.xmppDAOProvider = xmppDAOProvider;
  }

  @Override
  public InterventionDbRepository get() {
    return new InterventionDbRepository(xmppDAOProvider.get());
  }

  public static Factory<InterventionDbRepository> create(Provider<ChatDatabase2> xmppDAOProvider) {
    return new InterventionDbRepository_Factory(xmppDAOProvider);
  }
}
