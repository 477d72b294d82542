/*
 * Produces a GetAllLeadService on each get() from the message repository its provider returns,
 * with the module doing the construction.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;

public final class GetAllLeadServiceFactory implements Factory<GetAllLeadService> {
  private final ChatInboxModule module;

  private final Provider<NewInboxMessageRepository> messageRepositoryProvider;

  public GetAllLeadServiceFactory(ChatInboxModule module, Provider<NewInboxMessageRepository> messageRepositoryProvider) {
    // Active only when JVM assertions are on; otherwise a null fails at get().
    assert module != null;
    this.module = module;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetAllLeadService get() {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideGetAllLeadService(messageRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as Factory.
   */
  public static Factory<GetAllLeadService> create(ChatInboxModule module, Provider<NewInboxMessageRepository> messageRepositoryProvider) {
    return new GetAllLeadServiceFactory(module, messageRepositoryProvider);
  }
}
