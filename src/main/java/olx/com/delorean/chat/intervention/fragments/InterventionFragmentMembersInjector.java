/*
 * Sets an InterventionFragment's package-visible presenter and action handler from two providers
 * held since construction. The static create method builds the same injector as the constructor.
 */
package olx.com.delorean.chat.intervention.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.chat.InterventionActionHandler;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter;

/**
 * Fills the presenter and the action handler of an InterventionFragment, one provider each.
 */
public final class InterventionFragmentMembersInjector implements MembersInjector<InterventionFragment> {
  private final Provider<InterventionPresenter> presenterProvider;
  private final Provider<InterventionActionHandler> interventionActionHandlerProvider;

  public InterventionFragmentMembersInjector(
      Provider<InterventionPresenter> presenterProvider,
      Provider<InterventionActionHandler> interventionActionHandlerProvider) {
    // These asserts only check when JVM assertions are enabled; otherwise a null provider fails
    // later, at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert interventionActionHandlerProvider != null;
    this.interventionActionHandlerProvider = interventionActionHandlerProvider;
  }

  public static MembersInjector<InterventionFragment> create(
      Provider<InterventionPresenter> presenterProvider,
      Provider<InterventionActionHandler> interventionActionHandlerProvider) {
    return new InterventionFragmentMembersInjector(presenterProvider, interventionActionHandlerProvider);
  }

  @Override
  public void injectMembers(InterventionFragment instance) {
    if (instance == null) {
      // A null fragment fails at once with a message, before either provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks each provider again, so what a fragment receives depends on how those
    // providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.interventionActionHandler = interventionActionHandlerProvider.get();
  }
}
