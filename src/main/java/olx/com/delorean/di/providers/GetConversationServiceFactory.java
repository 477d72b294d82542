/*
 * Creates the base GetConversationService on each get() from three provider values: the
 * conversation repository, the extra repository and the log service. They are passed to the module
 * in that order. Each call queries all three providers again and keeps nothing.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;
import olx.com.delorean.domain.chat.repository.NewInboxExtraRepository;
import olx.com.delorean.domain.repository.LogService;

public final class GetConversationServiceFactory implements Factory<GetConversationService> {
  private final ChatInboxModule module;

  private final Provider<NewInboxConversationRepository> conversationRepositoryProvider;

  private final Provider<NewInboxExtraRepository> extraRepositoryProvider;

  private final Provider<LogService> logServiceProvider;

  public GetConversationServiceFactory(ChatInboxModule module,
      Provider<NewInboxConversationRepository> conversationRepositoryProvider,
      Provider<NewInboxExtraRepository> extraRepositoryProvider,
      Provider<LogService> logServiceProvider) {
    // Runs only under enabled assertions; with them off, a null provider is stored and throws a
    // NullPointerException once get() calls it.
    assert module != null;
    this.module = module;
    assert conversationRepositoryProvider != null;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    assert extraRepositoryProvider != null;
    this.extraRepositoryProvider = extraRepositoryProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public GetConversationService get() {
    // Arguments evaluate left to right, so the conversation repository is fetched before the extra
    // repository and log service. A null from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideGetConversationService(conversationRepositoryProvider.get(), extraRepositoryProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same factory as the constructor, typed as the Factory interface.
   */
  public static Factory<GetConversationService> create(ChatInboxModule module, Provider<NewInboxConversationRepository> conversationRepositoryProvider, Provider<NewInboxExtraRepository> extraRepositoryProvider, Provider<LogService> logServiceProvider) {
    return new GetConversationServiceFactory(module, conversationRepositoryProvider, extraRepositoryProvider, logServiceProvider);
  }
}
