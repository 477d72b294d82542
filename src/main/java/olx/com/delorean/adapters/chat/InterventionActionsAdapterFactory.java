/*
 * Builds InterventionActionsAdapter instances for Dagger. Each get call creates a new adapter with
 * the no-argument constructor and runs it through the members injector before returning it. create
 * is the static way to obtain this factory.
 */
package olx.com.delorean.adapters.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InterventionActionsAdapterFactory implements Factory<InterventionActionsAdapter> {
  private final MembersInjector<InterventionActionsAdapter> provider;

  public InterventionActionsAdapterFactory(MembersInjector<InterventionActionsAdapter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public InterventionActionsAdapter get() {
    return MembersInjectors.injectMembers(provider, new InterventionActionsAdapter());
  }

  public static Factory<InterventionActionsAdapter> create(MembersInjector<InterventionActionsAdapter> provider) {
    return new InterventionActionsAdapterFactory(provider);
  }
}
