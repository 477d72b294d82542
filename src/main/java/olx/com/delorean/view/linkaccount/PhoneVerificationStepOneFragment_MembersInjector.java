/*
 * Fills the presenter field of a PhoneVerificationStepOneFragment from a provider and fails fast
 * on a null target. A presenter is requested from the provider on each injection, so whether
 * fragments share one depends on how that provider is scoped.
 */
package olx.com.delorean.view.linkaccount;

import olx.com.delorean.domain.linkaccount.phone.stepone.PhoneVerificationStepOnePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneVerificationStepOneFragment_MembersInjector
        implements MembersInjector<PhoneVerificationStepOneFragment> {

    private final Provider<PhoneVerificationStepOnePresenter> presenterProvider;

    public PhoneVerificationStepOneFragment_MembersInjector(
            Provider<PhoneVerificationStepOnePresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider
        // surfaces later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PhoneVerificationStepOneFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<PhoneVerificationStepOneFragment> create(
            Provider<PhoneVerificationStepOnePresenter> presenterProvider) {
        return new PhoneVerificationStepOneFragment_MembersInjector(presenterProvider);
    }
}
