/*
 * Builds a GetUnreadCountConversation from three services: a GetConversationService, a
 * GetUnreadChatLeadService and a GetAllLeadService. Each is fetched from its own provider and
 * passed in that order to the ChatInboxModule's provideGetUnreadCountConversation. The providers
 * are held from construction, and each get call resolves all three again before calling the
 * module. A null result is rejected with a NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadChatLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadCountConversation;

public final class UnreadCountConversationFactory implements Factory<GetUnreadCountConversation> {
  private final ChatInboxModule module;

  private final Provider<GetConversationService> conversationServiceProvider;

  private final Provider<GetUnreadChatLeadService> unreadChatLeadServiceProvider;

  /**
   * The all-lead service, the third argument; the important, new-ad and new-lead conversation
   * factories take the same type.
   */
  private final Provider<GetAllLeadService> allLeadServiceProvider;

  public UnreadCountConversationFactory(ChatInboxModule module,
      Provider<GetConversationService> conversationServiceProvider,
      Provider<GetUnreadChatLeadService> unreadChatLeadServiceProvider,
      Provider<GetAllLeadService> allLeadServiceProvider) {
    // These checks have no effect unless assertions are enabled; a null then fails later in get.
    assert module != null;
    this.module = module;
    assert conversationServiceProvider != null;
    this.conversationServiceProvider = conversationServiceProvider;
    assert unreadChatLeadServiceProvider != null;
    this.unreadChatLeadServiceProvider = unreadChatLeadServiceProvider;
    assert allLeadServiceProvider != null;
    this.allLeadServiceProvider = allLeadServiceProvider;
  }

  @Override public GetUnreadCountConversation get() {
    // If a provider throws, the later providers are not queried and the module method is not
    // called.
    return Preconditions.checkNotNull(
        module.provideGetUnreadCountConversation(conversationServiceProvider.get(),
            unreadChatLeadServiceProvider.get(), allLeadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetUnreadCountConversation> create(ChatInboxModule module,
      Provider<GetConversationService> conversationServiceProvider,
      Provider<GetUnreadChatLeadService> unreadChatLeadServiceProvider,
      Provider<GetAllLeadService> allLeadServiceProvider) {
    return new UnreadCountConversationFactory(module, conversationServiceProvider,
        unreadChatLeadServiceProvider, allLeadServiceProvider);
  }
}
