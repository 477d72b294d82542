/*
 * Builds a TagUpdateConversation by passing the ConversationManipulationService from its provider
 * into the ChatInboxModule's provideTagUpdateConversation. Like the mark-read and post-tag
 * factories, it depends on that one service only. The provider is queried on every get, and a null
 * result throws a NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.TagUpdateConversation;

public final class TagUpdateConversationFactory implements Factory<TagUpdateConversation> {
  private final ChatInboxModule module;

  private final Provider<ConversationManipulationService> conversationManipulationServiceProvider;

  public TagUpdateConversationFactory(ChatInboxModule module,
      Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    // Evaluated only when assertions are enabled; a null that slips past fails on the first get.
    assert module != null;
    this.module = module;
    assert conversationManipulationServiceProvider != null;
    this.conversationManipulationServiceProvider = conversationManipulationServiceProvider;
  }

  @Override public TagUpdateConversation get() {
    return Preconditions.checkNotNull(
        module.provideTagUpdateConversation(conversationManipulationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagUpdateConversation> create(ChatInboxModule module,
      Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    return new TagUpdateConversationFactory(module, conversationManipulationServiceProvider);
  }
}
