/*
 * Supplies the NewInboxConversationRepository on each get() by passing the database repository
 * from its provider to the module. The module returns that object unchanged, so get() yields
 * whatever the provider gives.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.data.chat.repository.NewInboxConversationDbRepository;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;

public final class NewInboxConversationRepositoryFactory implements Factory<NewInboxConversationRepository> {
  private final ChatInboxModule module;

  private final Provider<NewInboxConversationDbRepository> dbRepositoryProvider;

  public NewInboxConversationRepositoryFactory(ChatInboxModule module, Provider<NewInboxConversationDbRepository> dbRepositoryProvider) {
    // Applied only with assertions enabled; a null otherwise fails at get().
    assert module != null;
    this.module = module;
    assert dbRepositoryProvider != null;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public NewInboxConversationRepository get() {
    // If the database provider returns null, the module passes it back and this check throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideNewInboxConversationRepository(dbRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as Factory.
   */
  public static Factory<NewInboxConversationRepository> create(ChatInboxModule module, Provider<NewInboxConversationDbRepository> dbRepositoryProvider) {
    return new NewInboxConversationRepositoryFactory(module, dbRepositoryProvider);
  }
}
