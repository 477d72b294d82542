/*
 * Builds PreferenceEnvironmentPresenter instances for Dagger. get reads an AppPreferences and a
 * DevUserRepository from their providers and passes them to the constructor. It then runs the
 * members injector on the new presenter before returning it.
 */
package olx.com.delorean.view.preferences.environment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.settings.AppPreferences;

public final class PreferenceEnvironmentPresenter_Factory implements Factory<PreferenceEnvironmentPresenter> {
  private final MembersInjector<PreferenceEnvironmentPresenter> membersInjector;

  private final Provider<AppPreferences> environmentProvider;

  private final Provider<DevUserRepository> userRepositoryProvider;

  public PreferenceEnvironmentPresenter_Factory(
      final MembersInjector<PreferenceEnvironmentPresenter> membersInjector,
      final Provider<AppPreferences> environmentProvider,
      final Provider<DevUserRepository> userRepositoryProvider) {

    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PreferenceEnvironmentPresenter get() {
    // Every call constructs a new presenter, and the providers are queried at each call rather
    // than when the factory is built. MembersInjectors.injectMembers returns the same instance
    // after injecting it.
    return MembersInjectors.injectMembers(this.membersInjector, new PreferenceEnvironmentPresenter(this.environmentProvider.get(), this.userRepositoryProvider.get()));
  }

  /**
   * A static shortcut that only calls the constructor.
   */
  public static Factory<PreferenceEnvironmentPresenter> create(
      final MembersInjector<PreferenceEnvironmentPresenter> membersInjector,
      final Provider<AppPreferences> environmentProvider,
      final Provider<DevUserRepository> userRepositoryProvider) {

    return new PreferenceEnvironmentPresenter_Factory(membersInjector, environmentProvider, userRepositoryProvider);
  }


}
