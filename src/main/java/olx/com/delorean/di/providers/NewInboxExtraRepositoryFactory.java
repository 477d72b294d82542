/*
 * Exposes the extra repository as its interface on each get(). The module returns the provider's
 * database object as is, so no new object is created here.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.data.chat.repository.NewInboxExtraDbRepository;
import olx.com.delorean.domain.chat.repository.NewInboxExtraRepository;

public final class NewInboxExtraRepositoryFactory implements Factory<NewInboxExtraRepository> {
  private final ChatInboxModule module;

  private final Provider<NewInboxExtraDbRepository> dbRepositoryProvider;

  public NewInboxExtraRepositoryFactory(ChatInboxModule module, Provider<NewInboxExtraDbRepository> dbRepositoryProvider) {
    // Enforced only when JVM assertions are on.
    assert module != null;
    this.module = module;
    assert dbRepositoryProvider != null;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public NewInboxExtraRepository get() {
    // A null from the database provider flows through the module and is rejected here with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideNewInboxExtraRepository(dbRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned as Factory.
   */
  public static Factory<NewInboxExtraRepository> create(ChatInboxModule module, Provider<NewInboxExtraDbRepository> dbRepositoryProvider) {
    return new NewInboxExtraRepositoryFactory(module, dbRepositoryProvider);
  }
}
