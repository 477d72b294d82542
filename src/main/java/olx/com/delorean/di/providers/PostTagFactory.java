/*
 * Builds a PostTag from the ConversationManipulationService its provider returns, via the
 * ChatInboxModule's providePostTag. The provider is held from construction and called on every
 * get. A null from the module becomes a NullPointerException carrying the message below.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.PostTag;

public final class PostTagFactory implements Factory<PostTag> {
  private final ChatInboxModule module;

  private final Provider<ConversationManipulationService> conversationManipulationServiceProvider;

  public PostTagFactory(ChatInboxModule module,
      Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    // Active only with assertions enabled; otherwise a null fails in get rather than here.
    assert module != null;
    this.module = module;
    assert conversationManipulationServiceProvider != null;
    this.conversationManipulationServiceProvider = conversationManipulationServiceProvider;
  }

  @Override public PostTag get() {
    return Preconditions.checkNotNull(
        module.providePostTag(conversationManipulationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same two arguments.
   */
  public static Factory<PostTag> create(ChatInboxModule module,
      Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    return new PostTagFactory(module, conversationManipulationServiceProvider);
  }
}
