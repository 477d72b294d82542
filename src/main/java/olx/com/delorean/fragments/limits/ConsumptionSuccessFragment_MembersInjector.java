/*
 * Gives a ConsumptionSuccessFragment its presenter. create wraps a Provider, and each
 * injectMembers call takes one presenter from that Provider and assigns it to the fragment's
 * mPresenter field.
 */
package olx.com.delorean.fragments.limits;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionSuccessPresenter;

public final class ConsumptionSuccessFragment_MembersInjector implements MembersInjector<ConsumptionSuccessFragment> {
    private final Provider<ConsumptionSuccessPresenter> mPresenterProvider;

    public ConsumptionSuccessFragment_MembersInjector(Provider<ConsumptionSuccessPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<ConsumptionSuccessFragment> create(Provider<ConsumptionSuccessPresenter> provider) {
        return new ConsumptionSuccessFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ConsumptionSuccessFragment consumptionSuccessFragment) {
        // A null fragment fails here with a NullPointerException, before the Provider is asked for
        // anything.
        if (consumptionSuccessFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        consumptionSuccessFragment.mPresenter = this.mPresenterProvider.get();
    }
}
