/*
 * Returns a new GetHighOfferAdBasedConversation on each get(). The module builds it from the
 * ad-based conversation service and the high-offer lead service, both requested from their
 * providers at call time, in that order. Nothing is cached between calls.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferLeadService;

public final class GetHighOfferAdBasedConversationFactory implements Factory<GetHighOfferAdBasedConversation> {
  private final ChatInboxModule module;

  private final Provider<GetAdBasedConversationService> getAdBasedConversationServiceProvider;

  private final Provider<GetHighOfferLeadService> getHighOfferLeadServiceProvider;

  public GetHighOfferAdBasedConversationFactory(ChatInboxModule module,
      Provider<GetAdBasedConversationService> getAdBasedConversationServiceProvider,
      Provider<GetHighOfferLeadService> getHighOfferLeadServiceProvider) {
    // These asserts apply only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert getAdBasedConversationServiceProvider != null;
    this.getAdBasedConversationServiceProvider = getAdBasedConversationServiceProvider;
    assert getHighOfferLeadServiceProvider != null;
    this.getHighOfferLeadServiceProvider = getHighOfferLeadServiceProvider;
  }

  @Override
  public GetHighOfferAdBasedConversation get() {
    // The ad-based service is fetched before the high-offer service. A null from the module is
    // rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideGetHighOfferAdBasedConversation(getAdBasedConversationServiceProvider.get(), getHighOfferLeadServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, typed as Factory.
   */
  public static Factory<GetHighOfferAdBasedConversation> create(ChatInboxModule module, Provider<GetAdBasedConversationService> getAdBasedConversationServiceProvider, Provider<GetHighOfferLeadService> getHighOfferLeadServiceProvider) {
    return new GetHighOfferAdBasedConversationFactory(module, getAdBasedConversationServiceProvider, getHighOfferLeadServiceProvider);
  }
}
