/*
 * Dagger factory that builds a new PushServiceImpl on every get call, taking each of its five
 * dependencies from the matching provider at that moment. The static create method only wraps the
 * providers in a factory. Any sharing of the built service depends on how the component scopes
 * this factory, not on the factory itself.
 */
package olx.com.delorean.gcm;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class PushServiceImpl_Factory implements Factory<PushServiceImpl> {
    private final Provider<Application> applicationProvider;

    /**
     * This is the settings AppPreferences that the PushServiceImpl constructor takes, a different
     * class from helpers.AppPreferences.
     */
    private final Provider<olx.com.delorean.settings.AppPreferences> appConfigProvider;

    private final Provider<TrackingService> trackingServiceProvider;

    private final Provider<UserSessionRepository> userSessionRepositoryProvider;

    private final Provider<LogService> logServiceProvider;

    public PushServiceImpl_Factory(Provider<Application> applicationProvider, Provider<olx.com.delorean.settings.AppPreferences> appConfigProvider, Provider<TrackingService> trackingServiceProvider, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<LogService> logServiceProvider) {
        // These asserts run only when the JVM has assertions enabled. Without them a null provider
        // is accepted and fails later at get.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert trackingServiceProvider != null;
        this.trackingServiceProvider = trackingServiceProvider;
        assert userSessionRepositoryProvider != null;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
        assert logServiceProvider != null;
        this.logServiceProvider = logServiceProvider;
    }

    @Override
    public PushServiceImpl get() {
        // Arguments must follow the constructor's order: application, settings preferences,
        // tracking, user session, log service.
        return new PushServiceImpl(applicationProvider.get(), appConfigProvider.get(), trackingServiceProvider.get(), userSessionRepositoryProvider.get(), logServiceProvider.get());
    }

    public static Factory<PushServiceImpl> create(Provider<Application> applicationProvider, Provider<olx.com.delorean.settings.AppPreferences> appConfigProvider, Provider<TrackingService> trackingServiceProvider, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<LogService> logServiceProvider) {
        return new PushServiceImpl_Factory(applicationProvider, appConfigProvider, trackingServiceProvider, userSessionRepositoryProvider, logServiceProvider);
    }
}
