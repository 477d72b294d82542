/*
 * Builds a GetImportantAdBasedConversation by pulling a GetAdBasedConversationService and a
 * GetImportantConverationService from their providers and handing them to the ChatInboxModule's
 * provideGetImportantAdBasedConversation. The module and both providers are fixed at construction,
 * and every get repeats the provider calls. Whether instances are shared therefore depends on
 * those providers and the module. A null result is rejected with a NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConverationService;

public final class ImportantAdBasedConversationFactory implements Factory<GetImportantAdBasedConversation> {
  private final ChatInboxModule module;

  private final Provider<GetAdBasedConversationService> adBasedConversationServiceProvider;

  private final Provider<GetImportantConverationService> importantConversationServiceProvider;

  public ImportantAdBasedConversationFactory(ChatInboxModule module,
      Provider<GetAdBasedConversationService> adBasedConversationServiceProvider,
      Provider<GetImportantConverationService> importantConversationServiceProvider) {
    // These checks run only with assertions enabled; otherwise a null is kept and fails later in
    // get.
    assert module != null;
    this.module = module;
    assert adBasedConversationServiceProvider != null;
    this.adBasedConversationServiceProvider = adBasedConversationServiceProvider;
    assert importantConversationServiceProvider != null;
    this.importantConversationServiceProvider = importantConversationServiceProvider;
  }

  @Override public GetImportantAdBasedConversation get() {
    // Arguments evaluate left to right, so the ad-based service is fetched before the
    // important-conversation service.
    return Preconditions.checkNotNull(
        module.provideGetImportantAdBasedConversation(
            adBasedConversationServiceProvider.get(), importantConversationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetImportantAdBasedConversation> create(ChatInboxModule module,
      Provider<GetAdBasedConversationService> adBasedConversationServiceProvider,
      Provider<GetImportantConverationService> importantConversationServiceProvider) {
    return new ImportantAdBasedConversationFactory(
        module, adBasedConversationServiceProvider, importantConversationServiceProvider);
  }
}
