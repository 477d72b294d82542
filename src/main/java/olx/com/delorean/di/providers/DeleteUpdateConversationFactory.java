/*
 * Returns a new DeleteUpdateConversation on each get(), built by the module from the
 * ConversationManipulationService its provider hands back at that moment.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteUpdateConversation;

public final class DeleteUpdateConversationFactory implements Factory<DeleteUpdateConversation> {
  private final ChatInboxModule module;

  private final Provider<ConversationManipulationService> conversationManipulationServiceProvider;

  public DeleteUpdateConversationFactory(ChatInboxModule module, Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    // Assertion-only checks: with assertions off, a null provider is accepted and fails when get()
    // calls it.
    assert module != null;
    this.module = module;
    assert conversationManipulationServiceProvider != null;
    this.conversationManipulationServiceProvider = conversationManipulationServiceProvider;
  }

  @Override
  public DeleteUpdateConversation get() {
    // Each call requests the service again; a null result from the module becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideDeleteUpdateConversation(conversationManipulationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, exposed as the Factory interface.
   */
  public static Factory<DeleteUpdateConversation> create(ChatInboxModule module, Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    return new DeleteUpdateConversationFactory(module, conversationManipulationServiceProvider);
  }
}
