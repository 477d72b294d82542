/*
 * Injects the service's userSessionRepository field from a Dagger Provider. create and the
 * constructor both keep the provider, and injectMembers copies provider.get() into the protected
 * field of the instance it is given.
 */
package olx.com.delorean.services.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.UserSessionRepository;

public final class ValidateAdsLocationService_MembersInjector
        implements MembersInjector<ValidateAdsLocationService> {
    private final Provider<UserSessionRepository> userSessionRepositoryProvider;

    public ValidateAdsLocationService_MembersInjector(
            Provider<UserSessionRepository> userSessionRepositoryProvider) {
        // This check runs only when JVM assertions are enabled.
        assert userSessionRepositoryProvider != null;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    }

    public static MembersInjector<ValidateAdsLocationService> create(
            Provider<UserSessionRepository> userSessionRepositoryProvider) {
        return new ValidateAdsLocationService_MembersInjector(userSessionRepositoryProvider);
    }

    @Override
    public void injectMembers(ValidateAdsLocationService instance) {
        // A null instance fails with an exception before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether services share one repository depends on
        // the provider's scope.
        instance.userSessionRepository = userSessionRepositoryProvider.get();
    }
}
