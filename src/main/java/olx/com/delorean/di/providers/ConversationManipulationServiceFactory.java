/*
 * Creates a ConversationManipulationService on each get() by pulling both repositories, the
 * all-lead service and the log service from their providers and passing them to
 * ChatInboxModule.provideConversationManipulationService. The factory caches nothing, so every
 * call queries all four providers again and builds a new service.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;
import olx.com.delorean.domain.repository.LogService;

public final class ConversationManipulationServiceFactory implements Factory<ConversationManipulationService> {
  /**
   * The module does the actual construction; this class only gathers the arguments.
   */
  private final ChatInboxModule module;

  private final Provider<NewInboxConversationRepository> conversationRepositoryProvider;

  private final Provider<NewInboxMessageRepository> messageRepositoryProvider;

  private final Provider<GetAllLeadService> getAllLeadServiceProvider;

  private final Provider<LogService> logServiceProvider;

  public ConversationManipulationServiceFactory(ChatInboxModule module,
      Provider<NewInboxConversationRepository> conversationRepositoryProvider,
      Provider<NewInboxMessageRepository> messageRepositoryProvider,
      Provider<GetAllLeadService> getAllLeadServiceProvider,
      Provider<LogService> logServiceProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // here and fails as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert conversationRepositoryProvider != null;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert getAllLeadServiceProvider != null;
    this.getAllLeadServiceProvider = getAllLeadServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public ConversationManipulationService get() {
    // Java evaluates the four provider calls left to right, so the conversation repository is
    // requested first. A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConversationManipulationService(conversationRepositoryProvider.get(), messageRepositoryProvider.get(), getAllLeadServiceProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same object as the constructor, typed as the Factory interface.
   */
  public static Factory<ConversationManipulationService> create(ChatInboxModule module, Provider<NewInboxConversationRepository> conversationRepositoryProvider, Provider<NewInboxMessageRepository> messageRepositoryProvider, Provider<GetAllLeadService> getAllLeadServiceProvider, Provider<LogService> logServiceProvider) {
    return new ConversationManipulationServiceFactory(module, conversationRepositoryProvider, messageRepositoryProvider, getAllLeadServiceProvider, logServiceProvider);
  }
}
