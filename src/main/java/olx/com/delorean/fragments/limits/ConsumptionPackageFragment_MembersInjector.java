/*
 * Gives a ConsumptionPackageFragment its presenter. create wraps a Provider, and each
 * injectMembers call takes one presenter from that Provider and assigns it to the fragment's
 * mPresenter field.
 */
package olx.com.delorean.fragments.limits;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionPackagePresenter;

public final class ConsumptionPackageFragment_MembersInjector implements MembersInjector<ConsumptionPackageFragment> {
    private final Provider<ConsumptionPackagePresenter> mPresenterProvider;

    public ConsumptionPackageFragment_MembersInjector(Provider<ConsumptionPackagePresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<ConsumptionPackageFragment> create(Provider<ConsumptionPackagePresenter> provider) {
        return new ConsumptionPackageFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ConsumptionPackageFragment consumptionPackageFragment) {
        // A null fragment fails here with a NullPointerException, before the Provider is asked for
        // anything.
        if (consumptionPackageFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        consumptionPackageFragment.mPresenter = this.mPresenterProvider.get();
    }
}
