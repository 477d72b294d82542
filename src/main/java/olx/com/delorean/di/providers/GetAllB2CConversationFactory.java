/*
 * Builds a GetAllB2CConversation per get() from two inputs pulled fresh each time: the base
 * GetConversationService and the GetAllLeadService. Both go to the module in that order.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllB2CConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;

public final class GetAllB2CConversationFactory implements Factory<GetAllB2CConversation> {
  private final ChatInboxModule module;

  private final Provider<GetConversationService> getConversationServiceProvider;

  private final Provider<GetAllLeadService> getAllLeadServiceProvider;

  public GetAllB2CConversationFactory(ChatInboxModule module,
      Provider<GetConversationService> getConversationServiceProvider,
      Provider<GetAllLeadService> getAllLeadServiceProvider) {
    // Applied only when assertions are enabled; a null would otherwise fail on the first get().
    assert module != null;
    this.module = module;
    assert getConversationServiceProvider != null;
    this.getConversationServiceProvider = getConversationServiceProvider;
    assert getAllLeadServiceProvider != null;
    this.getAllLeadServiceProvider = getAllLeadServiceProvider;
  }

  @Override
  public GetAllB2CConversation get() {
    // The conversation service is requested before the lead service because arguments evaluate
    // left to right. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGetAllB2CConversation(getConversationServiceProvider.get(), getAllLeadServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<GetAllB2CConversation> create(ChatInboxModule module, Provider<GetConversationService> getConversationServiceProvider, Provider<GetAllLeadService> getAllLeadServiceProvider) {
    return new GetAllB2CConversationFactory(module, getConversationServiceProvider, getAllLeadServiceProvider);
  }
}
