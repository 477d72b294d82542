package olx.com.delorean.data.chat.repository;

import android.content.Context;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ExtrasRepository;

public final class ConversationDbRepository_Factory implements Factory<ConversationDbRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatDatabase2> xmppDAOProvider;

  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public ConversationDbRepository_Factory(Provider<Context> contextProvider,
      Provider<ChatDatabase2> xmppDAOProvider, Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.xmppDAOProvider = xmppDAOProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public ConversationDbRepository get() {
    return new ConversationDbRepository(contextProvider.get(), xmppDAOProvider.get(),
        extrasRepositoryProvider.get());
  }

  public static Factory<ConversationDbRepository> create(Provider<Context> contextProvider,
      Provider<ChatDatabase2> xmppDAOProvider, Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new ConversationDbRepository_Factory(contextProvider, xmppDAOProvider,
        extrasRepositoryProvider);
  }
}
