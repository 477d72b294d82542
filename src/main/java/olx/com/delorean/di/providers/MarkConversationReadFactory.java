/*
 * Produces a MarkConversationRead. get fetches a ConversationManipulationService from the stored
 * provider, passes it to the ChatInboxModule's provideMarkConversationRead, and returns the result
 * only if it is non-null. Nothing is cached here, so each get call repeats the provider lookup and
 * the module call.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkConversationRead;

public final class MarkConversationReadFactory implements Factory<MarkConversationRead> {
  private final ChatInboxModule module;

  private final Provider<ConversationManipulationService> conversationManipulationServiceProvider;

  public MarkConversationReadFactory(ChatInboxModule module,
      Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    // These asserts guard construction only when assertions are on. A null that slips through
    // breaks get with a NullPointerException.
    assert module != null;
    this.module = module;
    assert conversationManipulationServiceProvider != null;
    this.conversationManipulationServiceProvider = conversationManipulationServiceProvider;
  }

  @Override public MarkConversationRead get() {
    return Preconditions.checkNotNull(
        module.provideMarkConversationRead(conversationManipulationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarkConversationRead> create(ChatInboxModule module,
      Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    return new MarkConversationReadFactory(module, conversationManipulationServiceProvider);
  }
}
