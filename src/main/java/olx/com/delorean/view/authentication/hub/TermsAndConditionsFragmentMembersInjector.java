/*
 * Assigns a TermsAndConditionsPresenter from a Provider to TermsAndConditionsFragment.presenter.
 * TermsAndConditionsFragment.onCreate relies on this having happened through its inject call
 * before it calls presenter.setView.
 */
package olx.com.delorean.view.authentication.hub;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.hub.TermsAndConditionsPresenter;

public final class TermsAndConditionsFragmentMembersInjector
        implements MembersInjector<TermsAndConditionsFragment> {
    private final Provider<TermsAndConditionsPresenter> presenterProvider;

    public TermsAndConditionsFragmentMembersInjector(
            Provider<TermsAndConditionsPresenter> presenterProvider) {
        // Active only with assertions enabled; otherwise a null provider surfaces at the first
        // injectMembers call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TermsAndConditionsFragment> create(
            Provider<TermsAndConditionsPresenter> presenterProvider) {
        return new TermsAndConditionsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TermsAndConditionsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get() per call, so repeated injection may or may not yield the same presenter
        // depending on the provider.
        instance.presenter = presenterProvider.get();
    }
}
