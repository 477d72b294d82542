/*
 * Builds a GetNewLeadConversation by fetching a GetConversationService, a GetNewLeadService and a
 * GetAllLeadService from their providers. It passes them, in that order, to the ChatInboxModule's
 * provideGetNewLeadConversation. It has the same shape as NewAdBasedConversationFactory, except
 * that the first input is the general conversation service instead of the ad-based one. Each get
 * call repeats all three lookups and the module call, and a null result raises a
 * NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadService;

public final class NewLeadConversationFactory implements Factory<GetNewLeadConversation> {
  private final ChatInboxModule module;

  private final Provider<GetConversationService> conversationServiceProvider;

  private final Provider<GetNewLeadService> newLeadServiceProvider;

  private final Provider<GetAllLeadService> allLeadServiceProvider;

  public NewLeadConversationFactory(ChatInboxModule module,
      Provider<GetConversationService> conversationServiceProvider,
      Provider<GetNewLeadService> newLeadServiceProvider,
      Provider<GetAllLeadService> allLeadServiceProvider) {
    // With assertions off, a null argument is kept and fails only when get runs.
    assert module != null;
    this.module = module;
    assert conversationServiceProvider != null;
    this.conversationServiceProvider = conversationServiceProvider;
    assert newLeadServiceProvider != null;
    this.newLeadServiceProvider = newLeadServiceProvider;
    assert allLeadServiceProvider != null;
    this.allLeadServiceProvider = allLeadServiceProvider;
  }

  @Override public GetNewLeadConversation get() {
    // The provider calls run left to right before the module method. If one provider throws, the
    // later ones are never queried.
    return Preconditions.checkNotNull(
        module.provideGetNewLeadConversation(conversationServiceProvider.get(),
            newLeadServiceProvider.get(), allLeadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetNewLeadConversation> create(ChatInboxModule module,
      Provider<GetConversationService> conversationServiceProvider,
      Provider<GetNewLeadService> newLeadServiceProvider,
      Provider<GetAllLeadService> allLeadServiceProvider) {
    return new NewLeadConversationFactory(module, conversationServiceProvider,
        newLeadServiceProvider, allLeadServiceProvider);
  }
}
