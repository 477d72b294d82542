/*
 * Exposes AnalyticsTrackingService as TrackingService: get() pulls an instance from the provider
 * and passes it through AppModule2.bindTrackingService, which returns it unchanged, then
 * null-checks it. No instance is kept here, so whether every caller sees the same analytics
 * service is decided by the provider.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.util.AnalyticsTrackingService;

public final class AppModule_ProvideTrackingServiceFactory implements Factory<TrackingService> {
    private final AppModule2 module;
    private final Provider<AnalyticsTrackingService> trackingProvider;


    public AppModule_ProvideTrackingServiceFactory(
            AppModule2 module,
            Provider<AnalyticsTrackingService> trackingProvider) {
        assert module != null;
        this.module = module;
        assert trackingProvider != null;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public TrackingService get() {  
      return provideTrackingService();  
    }

    /**
     * A null from the tracking provider reaches checkNotNull and becomes a NullPointerException.
     */
    public TrackingService provideTrackingService() {
        return Preconditions.checkNotNull(
                module.bindTrackingService(trackingProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TrackingService> create(AppModule2 module, Provider<AnalyticsTrackingService> trackingProvider) {  
        return new AppModule_ProvideTrackingServiceFactory(module, trackingProvider);  
    }
}
