/*
 * Supplies a GetUnreadChatLeadService from the ChatInboxModule's no-argument
 * provideGetUnreadChatLeadService, turning a null result into a NullPointerException. The
 * unread-conversation factories in this package take this service as an input.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadChatLeadService;

public final class UnreadChatLeadServiceFactory implements Factory<GetUnreadChatLeadService> {
  private final ChatInboxModule module;

  public UnreadChatLeadServiceFactory(ChatInboxModule module) {
    // Enforced only when assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override public GetUnreadChatLeadService get() {
    return Preconditions.checkNotNull(module.provideGetUnreadChatLeadService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetUnreadChatLeadService> create(ChatInboxModule module) {
    return new UnreadChatLeadServiceFactory(module);
  }
}
