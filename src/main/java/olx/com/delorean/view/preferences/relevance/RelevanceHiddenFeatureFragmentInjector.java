/*
 * Sets RelevanceHiddenFeatureFragment's presenter field from a provider each time injectMembers
 * runs.
 */
package olx.com.delorean.view.preferences.relevance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelevanceHiddenFeatureFragmentInjector implements MembersInjector<RelevanceHiddenFeatureFragment> {
  private final Provider<RelevanceHiddenFeaturePresenter> presenterProvider;

  public RelevanceHiddenFeatureFragmentInjector(Provider<RelevanceHiddenFeaturePresenter> presenterProvider) {
    // The assert only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RelevanceHiddenFeatureFragment> create(Provider<RelevanceHiddenFeaturePresenter> presenterProvider) {
    return new RelevanceHiddenFeatureFragmentInjector(
        presenterProvider);
  }

  @Override
  public void injectMembers(RelevanceHiddenFeatureFragment instance) {
    // A null fragment is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter left by an earlier injection.
    instance.presenter = presenterProvider.get();
  }
}
