/*
 * A Dagger factory for NotificationHubManager. It keeps a provider for each of the manager's six
 * constructor arguments and builds a new manager from fresh provider values on every get().
 * createFactory is a static shorthand for the constructor.
 */
package olx.com.delorean.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.EventBus;

public final class NotificationHubManagerFactory implements Factory<NotificationHubManager> {

    private final Provider<Context> contextProvider;
    private final Provider<UserSessionRepository> userSessionRepositoryProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;
    private final Provider<TrackingService> trackingServiceProvider;
    /**
     * A boxed Boolean provider. The constructor takes a primitive, so a null value from get()
     * would throw NullPointerException on unboxing.
     */
    private final Provider<Boolean> debugEnabledProvider;
    private final Provider<EventBus> eventBusProvider;

    public NotificationHubManagerFactory(Provider<Context> contextProvider,
                                         Provider<UserSessionRepository> userSessionRepositoryProvider,
                                         Provider<CountryRepository> countryRepositoryProvider,
                                         Provider<TrackingService> trackingServiceProvider,
                                         Provider<Boolean> debugEnabledProvider, Provider<EventBus> eventBusProvider) {
        // These checks run only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSessionRepositoryProvider != null;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
        assert trackingServiceProvider != null;
        this.trackingServiceProvider = trackingServiceProvider;
        assert debugEnabledProvider != null;
        this.debugEnabledProvider = debugEnabledProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public NotificationHubManager get() {
        // The order follows the manager's constructor: context, session repository, country
        // repository, tracking service, debug flag, event bus.
        return new NotificationHubManager(
                contextProvider.get(), userSessionRepositoryProvider.get(), countryRepositoryProvider.get(),
                trackingServiceProvider.get(), debugEnabledProvider.get(), eventBusProvider.get());
    }

    public static Factory<NotificationHubManager> createFactory(Provider<Context> contextProvider,
                                                                Provider<UserSessionRepository> userSessionRepositoryProvider,
                                                                Provider<CountryRepository> countryRepositoryProvider,
                                                                Provider<TrackingService> trackingServiceProvider,
                                                                Provider<Boolean> debugEnabledProvider,
                                                                Provider<EventBus> eventBusProvider) {
        // Wraps the constructor and adds nothing to it.
        return new NotificationHubManagerFactory(contextProvider,
                userSessionRepositoryProvider, countryRepositoryProvider, trackingServiceProvider,
                debugEnabledProvider, eventBusProvider);
    }
}
