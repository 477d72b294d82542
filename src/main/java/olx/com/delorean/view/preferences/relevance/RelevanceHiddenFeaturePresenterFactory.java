/*
 * Creates RelevanceHiddenFeaturePresenter instances for the component. Each get pulls an
 * ABTestService and a CountryRepository from their providers and passes them to the constructor.
 * It then runs the members injector on the new object.
 */
package olx.com.delorean.view.preferences.relevance;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class RelevanceHiddenFeaturePresenterFactory implements Factory<RelevanceHiddenFeaturePresenter> {
  /**
   * Applied after construction, so it can only fill fields, not the constructor's final
   * dependencies.
   */
  private final MembersInjector<RelevanceHiddenFeaturePresenter> membersInjector;

  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public RelevanceHiddenFeaturePresenterFactory(MembersInjector<RelevanceHiddenFeaturePresenter> membersInjector, Provider<ABTestService> abTestServiceProvider, Provider<CountryRepository> countryRepositoryProvider) {
    // The asserts take effect only with JVM assertions on; otherwise a null provider surfaces on
    // the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public RelevanceHiddenFeaturePresenter get() {
    // A fresh presenter per call; whether the two dependencies are shared depends on how their
    // providers are scoped.
    return MembersInjectors.<RelevanceHiddenFeaturePresenter>injectMembers(membersInjector, new RelevanceHiddenFeaturePresenter(abTestServiceProvider.get(), countryRepositoryProvider.get()));
  }

  /**
   * Static creator mirroring the constructor's three arguments.
   */
  public static Factory<RelevanceHiddenFeaturePresenter> create(MembersInjector<RelevanceHiddenFeaturePresenter> membersInjector, Provider<ABTestService> abTestServiceProvider, Provider<CountryRepository> countryRepositoryProvider) {
    return new RelevanceHiddenFeaturePresenterFactory(membersInjector, abTestServiceProvider, countryRepositoryProvider);
  }
}
