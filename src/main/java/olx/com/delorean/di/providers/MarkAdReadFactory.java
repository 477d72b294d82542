/*
 * Builds a MarkAdReadInAdBasedConversation by passing the ConversationManipulationService from its
 * provider to the ChatInboxModule's provideMarkAdReadInAdBasedConversation. The provider is read
 * on each get, and a null result from the module becomes a NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkAdReadInAdBasedConversation;

public final class MarkAdReadFactory implements Factory<MarkAdReadInAdBasedConversation> {
  private final ChatInboxModule module;

  /**
   * The mark-conversation-read, post-tag and tag-update factories take the same service type.
   */
  private final Provider<ConversationManipulationService> conversationManipulationServiceProvider;

  public MarkAdReadFactory(ChatInboxModule module,
      Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    // These checks are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert conversationManipulationServiceProvider != null;
    this.conversationManipulationServiceProvider = conversationManipulationServiceProvider;
  }

  @Override public MarkAdReadInAdBasedConversation get() {
    return Preconditions.checkNotNull(
        module.provideMarkAdReadInAdBasedConversation(conversationManipulationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call; nothing is cached.
   */
  public static Factory<MarkAdReadInAdBasedConversation> create(ChatInboxModule module,
      Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    return new MarkAdReadFactory(module, conversationManipulationServiceProvider);
  }
}
