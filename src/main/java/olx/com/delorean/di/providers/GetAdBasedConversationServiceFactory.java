/*
 * Wraps the current GetConversationService from its provider into a new
 * GetAdBasedConversationService through the module, once per get(). No result is stored.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;

public final class GetAdBasedConversationServiceFactory implements Factory<GetAdBasedConversationService> {
  private final ChatInboxModule module;

  private final Provider<GetConversationService> getConversationServiceProvider;

  public GetAdBasedConversationServiceFactory(ChatInboxModule module, Provider<GetConversationService> getConversationServiceProvider) {
    // Enforced only under enabled assertions; a null otherwise surfaces on the first get().
    assert module != null;
    this.module = module;
    assert getConversationServiceProvider != null;
    this.getConversationServiceProvider = getConversationServiceProvider;
  }

  @Override
  public GetAdBasedConversationService get() {
    // The base reader is fetched per call. A null from the module is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGetAdBasedConversationService(getConversationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience equivalent of the constructor, typed as Factory.
   */
  public static Factory<GetAdBasedConversationService> create(ChatInboxModule module, Provider<GetConversationService> getConversationServiceProvider) {
    return new GetAdBasedConversationServiceFactory(module, getConversationServiceProvider);
  }
}
