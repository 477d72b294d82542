/*
 * Builds a DeleteAdBasedConversation on every get() by taking a ConversationManipulationService
 * from its provider and handing it to the module. Nothing is kept between calls.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteAdBasedConversation;

public final class DeleteAdBasedConversationFactory implements Factory<DeleteAdBasedConversation> {
  private final ChatInboxModule module;

  private final Provider<ConversationManipulationService> conversationManipulationServiceProvider;

  public DeleteAdBasedConversationFactory(ChatInboxModule module, Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    // Checked only with JVM assertions on; otherwise a null shows up later as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert conversationManipulationServiceProvider != null;
    this.conversationManipulationServiceProvider = conversationManipulationServiceProvider;
  }

  @Override
  public DeleteAdBasedConversation get() {
    // The provider is queried anew each time. A null return from the module raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDeleteAdBasedConversation(conversationManipulationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returned as the Factory interface.
   */
  public static Factory<DeleteAdBasedConversation> create(ChatInboxModule module, Provider<ConversationManipulationService> conversationManipulationServiceProvider) {
    return new DeleteAdBasedConversationFactory(module, conversationManipulationServiceProvider);
  }
}
