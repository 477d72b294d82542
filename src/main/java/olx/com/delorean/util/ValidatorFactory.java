/*
 * Dagger-style Factory that builds a new AnalyticsTrackingService on every get() from six
 * providers. It passes their values in constructor order: context, tracking context repository,
 * Gson, user session repository, search experience context repository and tracking params. Nothing
 * is cached, so each call builds a new service and calls every provider again.
 */
package olx.com.delorean.util;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.tracking.TrackingParams;

public final class ValidatorFactory implements Factory<AnalyticsTrackingService> {
    private final Provider<Context> contextProvider;
    private final Provider<TrackingContextRepository> trackingContextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<UserSessionRepository> userSessionProvider;
    private final Provider<SearchExperienceContextRepository> searchExperienceProvider;
    private final Provider<TrackingParams> settingsProvider;

    public ValidatorFactory(
            Provider<Context> contextProvider,
            Provider<TrackingContextRepository> trackingContextProvider,
            Provider<Gson> gsonProvider,
            Provider<UserSessionRepository> userSessionProvider,
            Provider<SearchExperienceContextRepository> searchExperienceProvider,
            Provider<TrackingParams> settingsProvider) {
        // These null checks run only when assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException once get() calls it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert trackingContextProvider != null;
        this.trackingContextProvider = trackingContextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert searchExperienceProvider != null;
        this.searchExperienceProvider = searchExperienceProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public AnalyticsTrackingService get() {
        return newAnalyticsTrackingService();
    }

    /**
     * Each provider is called once per service built, in the order the constructor takes its
     * arguments.
     */
    public AnalyticsTrackingService newAnalyticsTrackingService() {
        return new AnalyticsTrackingService(
                contextProvider.get(),
                trackingContextProvider.get(),
                gsonProvider.get(),
                userSessionProvider.get(),
                searchExperienceProvider.get(),
                settingsProvider.get());
    }

    /**
     * Static entry point that only forwards its providers to the constructor, so it behaves the
     * same as calling new directly.
     */
    public static Factory<AnalyticsTrackingService> create(
            Provider<Context> context,
            Provider<TrackingContextRepository> trackingContext,
            Provider<Gson> gson,
            Provider<UserSessionRepository> userSession,
            Provider<SearchExperienceContextRepository> searchExperience,
            Provider<TrackingParams> settings) {
        return new ValidatorFactory(
                context, trackingContext, gson, userSession, searchExperience, settings);
    }
}
