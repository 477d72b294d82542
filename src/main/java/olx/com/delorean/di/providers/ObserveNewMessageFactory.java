/*
 * Builds an ObserveNewMessage from the GetConversationService its provider supplies, using the
 * ChatInboxModule's provideObserveNewMessage. Each get reads the provider and calls the module
 * again, and rejects a null result.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ObserveNewMessage;

public final class ObserveNewMessageFactory implements Factory<ObserveNewMessage> {
  private final ChatInboxModule module;

  /**
   * The important, new-lead and unread-count conversation factories take the same
   * GetConversationService type.
   */
  private final Provider<GetConversationService> conversationServiceProvider;

  public ObserveNewMessageFactory(ChatInboxModule module,
      Provider<GetConversationService> conversationServiceProvider) {
    // Ignored unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert conversationServiceProvider != null;
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override public ObserveNewMessage get() {
    return Preconditions.checkNotNull(
        module.provideObserveNewMessage(conversationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<ObserveNewMessage> create(ChatInboxModule module,
      Provider<GetConversationService> conversationServiceProvider) {
    return new ObserveNewMessageFactory(module, conversationServiceProvider);
  }
}
