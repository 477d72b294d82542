/*
 * Returns a new GetHighOfferLeadService on each get() straight from the module, since that service
 * takes no inputs.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferLeadService;

public final class GetHighOfferLeadServiceFactory implements Factory<GetHighOfferLeadService> {
  private final ChatInboxModule module;

  public GetHighOfferLeadServiceFactory(ChatInboxModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public GetHighOfferLeadService get() {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGetHighOfferLeadService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetHighOfferLeadService> create(ChatInboxModule module) {
    return new GetHighOfferLeadServiceFactory(module);
  }
}
