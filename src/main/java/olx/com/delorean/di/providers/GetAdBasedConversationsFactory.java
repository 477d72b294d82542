/*
 * Yields a new GetAdBasedConversations on each get() by feeding the module the
 * GetAdBasedConversationService its provider returns. The factory holds no built instance.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversations;

public final class GetAdBasedConversationsFactory implements Factory<GetAdBasedConversations> {
  private final ChatInboxModule module;

  private final Provider<GetAdBasedConversationService> getAdBasedConversationServiceProvider;

  public GetAdBasedConversationsFactory(ChatInboxModule module, Provider<GetAdBasedConversationService> getAdBasedConversationServiceProvider) {
    // These checks only fire with JVM assertions enabled; otherwise a null provider fails later in
    // get().
    assert module != null;
    this.module = module;
    assert getAdBasedConversationServiceProvider != null;
    this.getAdBasedConversationServiceProvider = getAdBasedConversationServiceProvider;
  }

  @Override
  public GetAdBasedConversations get() {
    // A null from provideGetAdBasedConversations raises NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(module.provideGetAdBasedConversations(getAdBasedConversationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same factory the constructor would, as the interface type.
   */
  public static Factory<GetAdBasedConversations> create(ChatInboxModule module, Provider<GetAdBasedConversationService> getAdBasedConversationServiceProvider) {
    return new GetAdBasedConversationsFactory(module, getAdBasedConversationServiceProvider);
  }
}
