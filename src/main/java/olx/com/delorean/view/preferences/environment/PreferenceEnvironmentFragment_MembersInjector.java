/*
 * Fills the presenter field of a PreferenceEnvironmentFragment from a Provider, as a Dagger
 * MembersInjector.
 */
package olx.com.delorean.view.preferences.environment;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link PreferenceEnvironmentFragment}.
 */
public final class PreferenceEnvironmentFragment_MembersInjector implements MembersInjector<PreferenceEnvironmentFragment> {
  private final Provider<PreferenceEnvironmentPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  public static MembersInjector<PreferenceEnvironmentFragment> create(final Provider<PreferenceEnvironmentPresenter> presenterProvider) {
    return new PreferenceEnvironmentFragment_MembersInjector(presenterProvider);
  }

  public PreferenceEnvironmentFragment_MembersInjector(final Provider<PreferenceEnvironmentPresenter> presenterProvider) {

    // This check is active only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(final PreferenceEnvironmentFragment preferenceEnvironmentFragment) {

    if (preferenceEnvironmentFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from the provider. Whether that yields a new presenter
    // depends on the provider.
    preferenceEnvironmentFragment.presenter = presenterProvider.get();
  }

}
