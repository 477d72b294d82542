/*
 * Sets a SuggestionFragment's intervention helper and actions adapter from two providers held
 * since construction. The static create method builds the same injector as the constructor.
 */
package olx.com.delorean.chat.intervention.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.adapters.chat.InterventionActionsAdapter;
import olx.com.delorean.domain.chat.utils.InterventionHelper;

/**
 * Fills the intervention helper and the actions adapter of a SuggestionFragment, one provider each.
 */
public final class SuggestionFragmentMembersInjector implements MembersInjector<SuggestionFragment> {
  private final Provider<InterventionHelper> interventionHelperProvider;
  private final Provider<InterventionActionsAdapter> adapterProvider;

  public SuggestionFragmentMembersInjector(
      Provider<InterventionHelper> interventionHelperProvider,
      Provider<InterventionActionsAdapter> adapterProvider) {
    // These checks run only when JVM assertions are enabled.
    assert interventionHelperProvider != null;
    this.interventionHelperProvider = interventionHelperProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SuggestionFragment> create(
      Provider<InterventionHelper> interventionHelperProvider,
      Provider<InterventionActionsAdapter> adapterProvider) {
    return new SuggestionFragmentMembersInjector(interventionHelperProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SuggestionFragment instance) {
    // A null target throws NullPointerException with a message before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interventionHelper = interventionHelperProvider.get();
    // Each provider's get runs once per injection, so each fragment keeps whatever adapter the
    // provider returned at that moment.
    instance.adapter = adapterProvider.get();
  }
}
