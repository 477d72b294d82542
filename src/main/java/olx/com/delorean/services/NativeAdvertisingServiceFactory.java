/*
 * Creates AdvertisingServiceImpl instances for Dagger from six providers. Each get() call pulls
 * fresh dependencies from the providers and builds a new service. The preload use case is wrapped
 * with DoubleCheck.lazy, so it is resolved only when the service first needs it and is then reused
 * by that service instance.
 */
package olx.com.delorean.services;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class NativeAdvertisingServiceFactory implements Factory<AdvertisingServiceImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<CountryRepository> countryRepositoryProvider;

    private final Provider<CategorizationRepository> categorizationRepositoryProvider;

    private final Provider<UserSessionRepository> userSessionRepositoryProvider;

    private final Provider<PreloadNativeAdUseCase> preloadUseCaseProvider;

    private final Provider<ABTestService> abTestServiceProvider;

    public NativeAdvertisingServiceFactory(
            Provider<Context> contextProvider,
            Provider<CountryRepository> countryRepositoryProvider,
            Provider<CategorizationRepository> categorizationRepositoryProvider,
            Provider<UserSessionRepository> userSessionRepositoryProvider,
            Provider<PreloadNativeAdUseCase> preloadUseCaseProvider,
            Provider<ABTestService> abTestServiceProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, inside newService.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
        assert categorizationRepositoryProvider != null;
        this.categorizationRepositoryProvider = categorizationRepositoryProvider;
        assert userSessionRepositoryProvider != null;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
        assert preloadUseCaseProvider != null;
        this.preloadUseCaseProvider = preloadUseCaseProvider;
        assert abTestServiceProvider != null;
        this.abTestServiceProvider = abTestServiceProvider;
    }

    @Override
    public AdvertisingServiceImpl get() {
        // Nothing is cached here, so each call returns a different service with its own ad buffer
        // and stored context.
        return newService();
    }

    public AdvertisingServiceImpl newService() {
        // Argument order must match the service constructor: context, country, categorisation,
        // user session, lazy preload use case, A/B test service.
        return new AdvertisingServiceImpl(
                contextProvider.get(),
                countryRepositoryProvider.get(),
                categorizationRepositoryProvider.get(),
                userSessionRepositoryProvider.get(),
                DoubleCheck.lazy(preloadUseCaseProvider),
                abTestServiceProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; no dependency is resolved until get() is
     * called.
     */
    public static Factory<AdvertisingServiceImpl> create(
            Provider<Context> contextProvider,
            Provider<CountryRepository> countryRepositoryProvider,
            Provider<CategorizationRepository> categorizationRepositoryProvider,
            Provider<UserSessionRepository> userSessionRepositoryProvider,
            Provider<PreloadNativeAdUseCase> preloadUseCaseProvider,
            Provider<ABTestService> abTestServiceProvider) {
        return new NativeAdvertisingServiceFactory(
                contextProvider,
                countryRepositoryProvider,
                categorizationRepositoryProvider,
                userSessionRepositoryProvider,
                preloadUseCaseProvider,
                abTestServiceProvider);
    }
}
