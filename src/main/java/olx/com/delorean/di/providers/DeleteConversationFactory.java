/*
 * Produces a DeleteConversation per get() by passing a freshly requested
 * ConversationManipulationService to ChatInboxModule.provideDeleteConversation. No instance is
 * cached.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteConversation;

public final class DeleteConversationFactory implements Factory<DeleteConversation> {
  private final ChatInboxModule module;

  private final Provider<ConversationManipulationService> conversationManipulationServiceProvider;

  public DeleteConversationFactory(ChatInboxModule module, Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    // Active only when assertions are enabled; a null would otherwise fail at get().
    assert module != null;
    this.module = module;
    assert conversationManipulationServiceProvider != null;
    this.conversationManipulationServiceProvider = conversationManipulationServiceProvider;
  }

  @Override
  public DeleteConversation get() {
    // Provider first, then module, then null check: a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDeleteConversation(conversationManipulationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<DeleteConversation> create(ChatInboxModule module, Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    return new DeleteConversationFactory(module, conversationManipulationServiceProvider);
  }
}
