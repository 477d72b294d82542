/*
 * Writes the activity's presenter and feature toggle service from two providers. The constructor
 * and create only store the providers. Each injectMembers call then pulls one value from each
 * provider into the activity's package-private fields, so the activity must not read them before
 * it is injected.
 */
package olx.com.delorean.view.my.account.monetization;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;

public final class CreditsAndBillingActivity_MembersInjector implements MembersInjector<CreditsAndBillingActivity> {
  private final Provider<CreditsAndBillingPresenter> presenterProvider;
  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  public CreditsAndBillingActivity_MembersInjector(Provider<CreditsAndBillingPresenter> presenterProvider, Provider<FeatureToggleService> featureToggleServiceProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider
    // surfaces later as a NullPointerException inside injectActivity.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert featureToggleServiceProvider != null;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  public static MembersInjector<CreditsAndBillingActivity> create(Provider<CreditsAndBillingPresenter> presenterProvider, Provider<FeatureToggleService> featureToggleServiceProvider) {
      return new CreditsAndBillingActivity_MembersInjector(presenterProvider, featureToggleServiceProvider);
  }

  @Override
  public void injectMembers(CreditsAndBillingActivity instance) {
    injectActivity(instance);
  }
  
  public void injectActivity(CreditsAndBillingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether two activities share a presenter depends
    // on that provider's scope.
    instance.presenter = presenterProvider.get();
    instance.featureToggleService = featureToggleServiceProvider.get();
  }

}
