/*
 * Exposes a NewInboxMessageRepository by handing the NewInboxMessageDbRespository from its
 * provider to the ChatInboxModule's provideNewInboxMessageRepository. The stored provider is
 * queried anew on every get. A null repository is rejected with a NullPointerException instead of
 * being handed to callers.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.chat.repository.NewInboxMessageDbRespository;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;

public final class NewInboxMessageRepositoryFactory implements Factory<NewInboxMessageRepository> {
  private final ChatInboxModule module;

  /**
   * Source of the NewInboxMessageDbRespository that get passes to the module.
   */
  private final Provider<NewInboxMessageDbRespository> newInboxMessageDbRepositoryProvider;

  public NewInboxMessageRepositoryFactory(ChatInboxModule module,
      Provider<NewInboxMessageDbRespository> newInboxMessageDbRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert newInboxMessageDbRepositoryProvider != null;
    this.newInboxMessageDbRepositoryProvider = newInboxMessageDbRepositoryProvider;
  }

  @Override public NewInboxMessageRepository get() {
    return Preconditions.checkNotNull(
        module.provideNewInboxMessageRepository(newInboxMessageDbRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewInboxMessageRepository> create(ChatInboxModule module,
      Provider<NewInboxMessageDbRespository> newInboxMessageDbRepositoryProvider) {
    return new NewInboxMessageRepositoryFactory(module, newInboxMessageDbRepositoryProvider);
  }
}
