/*
 * Builds a GetNewConversationBasedOnAd from an ad-based conversation service, a new-lead service
 * and an all-lead service. Each dependency sits behind its own provider, stored at construction.
 * get resolves them left to right and hands them, in that order, to the ChatInboxModule's
 * provideGetNewConversationBasedOnAd. The module's result must not be null, or a
 * NullPointerException with the message below is thrown.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewConversationBasedOnAd;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadService;

public final class NewAdBasedConversationFactory implements Factory<GetNewConversationBasedOnAd> {
  private final ChatInboxModule module;

  private final Provider<GetAdBasedConversationService> adBasedConversationServiceProvider;

  /**
   * Provider of GetNewLeadService, the type that NewLeadServiceFactory in this package produces.
   */
  private final Provider<GetNewLeadService> newLeadServiceProvider;

  private final Provider<GetAllLeadService> allLeadServiceProvider;

  public NewAdBasedConversationFactory(ChatInboxModule module,
      Provider<GetAdBasedConversationService> adBasedConversationServiceProvider,
      Provider<GetNewLeadService> newLeadServiceProvider,
      Provider<GetAllLeadService> allLeadServiceProvider) {
    // Skipped entirely when assertions are off.
    assert module != null;
    this.module = module;
    assert adBasedConversationServiceProvider != null;
    this.adBasedConversationServiceProvider = adBasedConversationServiceProvider;
    assert newLeadServiceProvider != null;
    this.newLeadServiceProvider = newLeadServiceProvider;
    assert allLeadServiceProvider != null;
    this.allLeadServiceProvider = allLeadServiceProvider;
  }

  @Override public GetNewConversationBasedOnAd get() {
    return Preconditions.checkNotNull(
        module.provideGetNewConversationBasedOnAd(adBasedConversationServiceProvider.get(),
            newLeadServiceProvider.get(), allLeadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameters follow the constructor's order. The three providers have different generic types,
   * so swapping two of them fails to compile rather than miswiring.
   */
  public static Factory<GetNewConversationBasedOnAd> create(ChatInboxModule module,
      Provider<GetAdBasedConversationService> adBasedConversationServiceProvider,
      Provider<GetNewLeadService> newLeadServiceProvider,
      Provider<GetAllLeadService> allLeadServiceProvider) {
    return new NewAdBasedConversationFactory(module, adBasedConversationServiceProvider,
        newLeadServiceProvider, allLeadServiceProvider);
  }
}
