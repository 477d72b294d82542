/*
 * Dagger factory that builds a new InterventionActionHandler on each get, pulling an
 * InterventionHelper from the provider every time. The static create method wraps a provider in
 * this factory.
 */
package olx.com.delorean.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.utils.InterventionHelper;

public final class InterventionActionHandlerFactory implements Factory<InterventionActionHandler> {

  private final Provider<InterventionHelper> interventionHelperProvider;

  public InterventionActionHandlerFactory(Provider<InterventionHelper> interventionHelperProvider) {
    // This null check only runs when assertions are enabled.
    assert interventionHelperProvider != null;
    this.interventionHelperProvider = interventionHelperProvider;
  }

  @Override
  public InterventionActionHandler get() {
    return createHandler();
  }

  public InterventionActionHandler createHandler() {
    return new InterventionActionHandler(interventionHelperProvider.get());
  }

  public static Factory<InterventionActionHandler> create(Provider<InterventionHelper> interventionHelperProvider) {
    return new InterventionActionHandlerFactory(interventionHelperProvider);
  }
}
