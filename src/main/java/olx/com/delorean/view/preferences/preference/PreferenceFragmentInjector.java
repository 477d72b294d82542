/*
 * Fills the package-visible dependency fields of PreferenceFragment from four providers. The
 * component calls injectMembers on the fragment. Each call asks every provider for a value, so
 * whether instances are shared depends on how the providers are scoped.
 */
package olx.com.delorean.view.preferences.preference;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.service.ABTestService;

public final class PreferenceFragmentInjector implements MembersInjector<PreferenceFragment> {
  private final Provider<PreferencePresenter> presenterProvider;
  private final Provider<ABTestService> abTestServiceProvider;
  private final Provider<DevUserRepository> devUserRepositoryProvider;
  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  /**
   * The asserts only run when the JVM enables assertions; otherwise a null provider is stored and
   * fails later on get.
   */
  public PreferenceFragmentInjector(Provider<PreferencePresenter> presenterProvider, Provider<ABTestService> abTestServiceProvider, Provider<DevUserRepository> devUserRepositoryProvider, Provider<FeatureToggleService> featureToggleServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert devUserRepositoryProvider != null;
    this.devUserRepositoryProvider = devUserRepositoryProvider;
    assert featureToggleServiceProvider != null;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  /**
   * Static entry point matching the constructor; it returns the injector typed as MembersInjector.
   */
  public static MembersInjector<PreferenceFragment> create(Provider<PreferencePresenter> presenterProvider, Provider<ABTestService> abTestServiceProvider, Provider<DevUserRepository> devUserRepositoryProvider, Provider<FeatureToggleService> featureToggleServiceProvider) {
    return new PreferenceFragmentInjector(
        presenterProvider, abTestServiceProvider, devUserRepositoryProvider, featureToggleServiceProvider);
  }

  @Override
  public void injectMembers(PreferenceFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is overwritten on every call, so injecting twice replaces the earlier presenter
    // and service instances.
    instance.presenter = presenterProvider.get();
    instance.abTestService = abTestServiceProvider.get();
    instance.devUserRepository = devUserRepositoryProvider.get();
    instance.featureToggleService = featureToggleServiceProvider.get();
  }
}
