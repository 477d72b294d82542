/*
 * Fills in the fragment's presenter field. create wraps a provider, and injectMembers rejects a
 * null fragment with NullPointerException and then assigns mPresenter from the provider's get.
 */
package olx.com.delorean.fragments.limits;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.monetization.listings.presenter.PackagePropositionPresenter;

public final class PackagePropositionFragment_MembersInjector
    implements MembersInjector<PackagePropositionFragment> {
  private final Provider<PackagePropositionPresenter> mPresenterProvider;

  public PackagePropositionFragment_MembersInjector(
      Provider<PackagePropositionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PackagePropositionFragment> create(
      Provider<PackagePropositionPresenter> mPresenterProvider) {
    return new PackagePropositionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PackagePropositionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the fragment gets a shared or new
    // presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
