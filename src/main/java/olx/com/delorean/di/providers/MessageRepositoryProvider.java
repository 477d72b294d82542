/*
 * Supplies a MessageRepository by passing a MessageDbRepository, taken from its provider, to the
 * module's bindMessageRepository. The module and the provider are captured once at construction,
 * and each get() gets the database repository again before the module binds it.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.chat.repository.MessageDbRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;

public final class MessageRepositoryProvider implements Factory<MessageRepository> {
  private final AppModule2 module;

  private final Provider<MessageDbRepository> messageDbRepositoryProvider;

  public MessageRepositoryProvider(AppModule2 module,
      Provider<MessageDbRepository> messageDbRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert messageDbRepositoryProvider != null;
    this.messageDbRepositoryProvider = messageDbRepositoryProvider;
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null.
   */
  @Override public MessageRepository get() {
    return Preconditions.checkNotNull(
        module.bindMessageRepository(messageDbRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageRepository> create(AppModule2 module,
      Provider<MessageDbRepository> messageDbRepositoryProvider) {
    return new MessageRepositoryProvider(module, messageDbRepositoryProvider);
  }
}
