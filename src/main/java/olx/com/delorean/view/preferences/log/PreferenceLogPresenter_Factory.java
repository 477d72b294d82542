/*
 * Builds a log preferences presenter, taking its repository from a provider and then running a
 * members injector on the new object.
 */
package olx.com.delorean.view.preferences.log;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.DevUserRepository;

public final class PreferenceLogPresenter_Factory implements Factory<PreferenceLogPresenter> {
  private final MembersInjector<PreferenceLogPresenter> membersInjector;
  private final Provider<DevUserRepository> repositoryProvider;

  public PreferenceLogPresenter_Factory(MembersInjector<PreferenceLogPresenter> membersInjector,
      Provider<DevUserRepository> repositoryProvider) {
    // Both dependencies are checked with `assert`, which only runs when assertions are enabled, so
    // a null may otherwise go unnoticed until `get()` is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreferenceLogPresenter get() {
    // Constructor injection comes first and member injection second, on the same object; every
    // call builds a new presenter and draws the repository from its provider again.
    return MembersInjectors.injectMembers(membersInjector, new PreferenceLogPresenter(repositoryProvider.get()));
  }

  public static Factory<PreferenceLogPresenter> create(
      MembersInjector<PreferenceLogPresenter> membersInjector,
      Provider<DevUserRepository> repositoryProvider) {
      return new PreferenceLogPresenter_Factory(membersInjector, repositoryProvider);
  }
}
