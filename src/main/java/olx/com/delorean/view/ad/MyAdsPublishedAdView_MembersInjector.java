/*
 * Supplies the feature toggle field of MyAdsPublishedAdView from a provider; create builds the
 * injector, and injectMembers fills the field on a given instance, asking the provider anew on
 * each call.
 */
package olx.com.delorean.view.ad;

import dagger.MembersInjector;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.FeatureToggleService;

public final class MyAdsPublishedAdView_MembersInjector
    implements MembersInjector<MyAdsPublishedAdView> {
  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  public MyAdsPublishedAdView_MembersInjector(
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    assert featureToggleServiceProvider != null;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  public static MembersInjector<MyAdsPublishedAdView> create(
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    return new MyAdsPublishedAdView_MembersInjector(featureToggleServiceProvider);
  }

  @Override
  public void injectMembers(MyAdsPublishedAdView instance) {
    // A null instance fails at once with a NullPointerException instead of later when the field is
    // read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.featureToggles = featureToggleServiceProvider.get();
  }
}
