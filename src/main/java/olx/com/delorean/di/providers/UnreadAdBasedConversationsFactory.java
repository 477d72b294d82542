/*
 * Builds a GetUnreadAdBasedConversations from a GetAdBasedConversationService and a
 * GetUnreadChatLeadService, each fetched from its provider. Both are passed to the
 * ChatInboxModule's provideGetUnreadAdBasedConversations. The providers are fixed at construction
 * and queried again on each get, the ad-based one first. A null from the module raises a
 * NullPointerException with the message below.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadChatLeadService;

public final class UnreadAdBasedConversationsFactory
    implements Factory<GetUnreadAdBasedConversations> {
  private final ChatInboxModule module;

  private final Provider<GetAdBasedConversationService> adBasedConversationServiceProvider;

  /**
   * Provides GetUnreadChatLeadService, the type UnreadChatLeadServiceFactory here builds with no
   * inputs.
   */
  private final Provider<GetUnreadChatLeadService> unreadChatLeadServiceProvider;

  public UnreadAdBasedConversationsFactory(ChatInboxModule module,
      Provider<GetAdBasedConversationService> adBasedConversationServiceProvider,
      Provider<GetUnreadChatLeadService> unreadChatLeadServiceProvider) {
    // These checks take effect only with assertions enabled.
    assert module != null;
    this.module = module;
    assert adBasedConversationServiceProvider != null;
    this.adBasedConversationServiceProvider = adBasedConversationServiceProvider;
    assert unreadChatLeadServiceProvider != null;
    this.unreadChatLeadServiceProvider = unreadChatLeadServiceProvider;
  }

  @Override public GetUnreadAdBasedConversations get() {
    return Preconditions.checkNotNull(
        module.provideGetUnreadAdBasedConversations(adBasedConversationServiceProvider.get(),
            unreadChatLeadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the parameters in the same order.
   */
  public static Factory<GetUnreadAdBasedConversations> create(ChatInboxModule module,
      Provider<GetAdBasedConversationService> adBasedConversationServiceProvider,
      Provider<GetUnreadChatLeadService> unreadChatLeadServiceProvider) {
    return new UnreadAdBasedConversationsFactory(module, adBasedConversationServiceProvider,
        unreadChatLeadServiceProvider);
  }
}
