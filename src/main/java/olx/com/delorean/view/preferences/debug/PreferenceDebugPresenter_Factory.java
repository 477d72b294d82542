/*
 * Dagger factory that builds a PreferenceDebugPresenter from a repository provider and then runs
 * the presenter's members injector on it.
 */
package olx.com.delorean.view.preferences.debug;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.DevUserRepository;

public final class PreferenceDebugPresenter_Factory implements Factory<PreferenceDebugPresenter> {
  private final MembersInjector<PreferenceDebugPresenter> membersInjector;
  private final Provider<DevUserRepository> repositoryProvider;

  public PreferenceDebugPresenter_Factory(MembersInjector<PreferenceDebugPresenter> membersInjector, Provider<DevUserRepository> repositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreferenceDebugPresenter get() {  
    // Returns a new presenter on every call; this factory keeps no instance between calls.
    return newPresenter();
  }

  public PreferenceDebugPresenter newPresenter() {  
    // Constructor injection runs first with the repository, then member injection runs on the
    // finished object, which is what injectMembers returns.
    return MembersInjectors.injectMembers(membersInjector, new PreferenceDebugPresenter(repositoryProvider.get()));
  }

  public static Factory<PreferenceDebugPresenter> create(MembersInjector<PreferenceDebugPresenter> membersInjector, Provider<DevUserRepository> repositoryProvider) {  
      return new PreferenceDebugPresenter_Factory(membersInjector, repositoryProvider);
  }
}
