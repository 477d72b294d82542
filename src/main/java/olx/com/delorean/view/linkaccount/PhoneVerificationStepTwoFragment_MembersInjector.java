/*
 * Sets the presenter field of a PhoneVerificationStepTwoFragment from its provider and rejects a
 * null fragment with a NullPointerException. Each call asks the provider again, so whether
 * fragments share a presenter is decided by the provider's scope.
 */
package olx.com.delorean.view.linkaccount;

import olx.com.delorean.domain.linkaccount.phone.steptwo.PhoneVerificationStepTwoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneVerificationStepTwoFragment_MembersInjector
        implements MembersInjector<PhoneVerificationStepTwoFragment> {

    private final Provider<PhoneVerificationStepTwoPresenter> presenterProvider;

    public PhoneVerificationStepTwoFragment_MembersInjector(
            Provider<PhoneVerificationStepTwoPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PhoneVerificationStepTwoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // A direct field assignment, which requires the fragment's presenter field to be
        // non-private.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<PhoneVerificationStepTwoFragment> create(
            Provider<PhoneVerificationStepTwoPresenter> presenterProvider) {
        return new PhoneVerificationStepTwoFragment_MembersInjector(presenterProvider);
    }
}
