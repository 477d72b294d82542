/*
 * Supplies a GetNewLeadService from the ChatInboxModule's provideGetNewLeadService, which takes no
 * arguments. A null result throws NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadService;

public final class NewLeadServiceFactory implements Factory<GetNewLeadService> {
  private final ChatInboxModule module;

  public NewLeadServiceFactory(ChatInboxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public GetNewLeadService get() {
    return Preconditions.checkNotNull(module.provideGetNewLeadService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory bound to the given module; the service itself is made only when get is
   * called.
   */
  public static Factory<GetNewLeadService> create(ChatInboxModule module) {
    return new NewLeadServiceFactory(module);
  }
}
