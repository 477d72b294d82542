/*
 * Builds a RateUsService on each get() from the current application and a Lazy view of the
 * ABTestService provider. The application is resolved immediately, while the A/B test service is
 * only requested when the service first calls get() on the Lazy.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.RateUsService;

public final class AppModule_ProvideRateUsServiceFactory implements Factory<RateUsService> {
    private final AppModule2 module;
    private final Provider<DeloreanApplication> applicationProvider;
    private final Provider<ABTestService> abTestServiceProvider;


    public AppModule_ProvideRateUsServiceFactory(
            AppModule2 module,
            Provider<DeloreanApplication> applicationProvider,
            Provider<ABTestService> abTestServiceProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert abTestServiceProvider != null;
        this.abTestServiceProvider = abTestServiceProvider;
    }

    @Override
    public RateUsService get() {  
      return provideRateUsService();  
    }

    /**
     * DoubleCheck.lazy wraps the provider so the Lazy calls it at most once and then reuses that
     * instance; a new Lazy is made per get(), so each RateUsService has its own cached value.
     */
    public RateUsService provideRateUsService() {
        return Preconditions.checkNotNull(
                module.provideRateUsService(applicationProvider.get(), DoubleCheck.lazy(abTestServiceProvider)),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RateUsService> create(AppModule2 module, Provider<DeloreanApplication> applicationProvider, Provider<ABTestService> abTestServiceProvider) {  
        return new AppModule_ProvideRateUsServiceFactory(module, applicationProvider, abTestServiceProvider);  
    }
}
