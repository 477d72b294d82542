/*
 * Builds a GetImportantConversation from three services: a GetConversationService, a
 * GetImportantConverationService and a GetAllLeadService. Each is taken from its own provider and
 * passed in that order to the ChatInboxModule's provideGetImportantConversation. The constructor
 * stores the module and providers, and get queries all three providers on every call before
 * invoking the module. A null result is rejected with a NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConverationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConversation;

public final class ImportantConversationFactory implements Factory<GetImportantConversation> {
  private final ChatInboxModule module;

  private final Provider<GetConversationService> conversationServiceProvider;

  private final Provider<GetImportantConverationService> importantConversationServiceProvider;

  /**
   * Supplies the GetAllLeadService, the third argument to provideGetImportantConversation. The
   * new-ad, new-lead and unread-count factories here take the same type.
   */
  private final Provider<GetAllLeadService> allLeadServiceProvider;

  public ImportantConversationFactory(ChatInboxModule module,
      Provider<GetConversationService> conversationServiceProvider,
      Provider<GetImportantConverationService> importantConversationServiceProvider,
      Provider<GetAllLeadService> allLeadServiceProvider) {
    // With assertions disabled these lines do nothing, and a null provider fails only once get
    // dereferences it.
    assert module != null;
    this.module = module;
    assert conversationServiceProvider != null;
    this.conversationServiceProvider = conversationServiceProvider;
    assert importantConversationServiceProvider != null;
    this.importantConversationServiceProvider = importantConversationServiceProvider;
    assert allLeadServiceProvider != null;
    this.allLeadServiceProvider = allLeadServiceProvider;
  }

  @Override public GetImportantConversation get() {
    return Preconditions.checkNotNull(
        module.provideGetImportantConversation(conversationServiceProvider.get(),
            importantConversationServiceProvider.get(), allLeadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; its arguments come in the same order.
   */
  public static Factory<GetImportantConversation> create(ChatInboxModule module,
      Provider<GetConversationService> conversationServiceProvider,
      Provider<GetImportantConverationService> importantConversationServiceProvider,
      Provider<GetAllLeadService> allLeadServiceProvider) {
    return new ImportantConversationFactory(module, conversationServiceProvider,
        importantConversationServiceProvider, allLeadServiceProvider);
  }
}
