/*
 * Builds a GetHighOfferConversation on each get() from three freshly requested inputs: the base
 * conversation service, the all-lead service and the high-offer lead service. They are handed to
 * the module in that order, which the module keeps for the constructor. No instance is retained.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferLeadService;

public final class GetHighOfferConversationFactory implements Factory<GetHighOfferConversation> {
  private final ChatInboxModule module;

  private final Provider<GetConversationService> getConversationServiceProvider;

  private final Provider<GetAllLeadService> getAllLeadServiceProvider;

  private final Provider<GetHighOfferLeadService> getHighOfferLeadServiceProvider;

  public GetHighOfferConversationFactory(ChatInboxModule module,
      Provider<GetConversationService> getConversationServiceProvider,
      Provider<GetAllLeadService> getAllLeadServiceProvider,
      Provider<GetHighOfferLeadService> getHighOfferLeadServiceProvider) {
    // Only enforced with JVM assertions on; a null otherwise fails inside get().
    assert module != null;
    this.module = module;
    assert getConversationServiceProvider != null;
    this.getConversationServiceProvider = getConversationServiceProvider;
    assert getAllLeadServiceProvider != null;
    this.getAllLeadServiceProvider = getAllLeadServiceProvider;
    assert getHighOfferLeadServiceProvider != null;
    this.getHighOfferLeadServiceProvider = getHighOfferLeadServiceProvider;
  }

  @Override
  public GetHighOfferConversation get() {
    // Provider order here must match the module's parameter order: all-lead service second,
    // high-offer service third. Swapping two providers of different types would not compile, but
    // the order is fixed by the module signature. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGetHighOfferConversation(getConversationServiceProvider.get(), getAllLeadServiceProvider.get(), getHighOfferLeadServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns what the constructor would, as the Factory interface.
   */
  public static Factory<GetHighOfferConversation> create(ChatInboxModule module, Provider<GetConversationService> getConversationServiceProvider, Provider<GetAllLeadService> getAllLeadServiceProvider, Provider<GetHighOfferLeadService> getHighOfferLeadServiceProvider) {
    return new GetHighOfferConversationFactory(module, getConversationServiceProvider, getAllLeadServiceProvider, getHighOfferLeadServiceProvider);
  }
}
