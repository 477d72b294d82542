/*
 * Builds the Laquesis object graph from one Context and LaquesisConfig. The database and the
 * Retrofit client feed the local and remote data sources, which form the repository together with
 * an event tracker, and every use case is handed that repository. The repository and the
 * HandlerThreadFactory are created on first request and then reused by this instance, so every use
 * case it makes shares them. Data sources, trackers and use cases are new objects on each call.
 * The database and HTTP client come from static factories that are given the same context and
 * config.
 */
package com.syletia.laquesis.main;

import android.content.Context;

import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.eventTracking.NinjaEventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSource;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSourceImpl;
import com.syletia.laquesis.data.network.HttpClient;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSource;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSourceImpl;
import com.syletia.laquesis.data.repository.AbTestDataRepositoryImpl;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.definitions.FetchDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.definitions.FetchNewDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchActiveFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.InsertBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.IsFlagEnabledUseCase;
import com.syletia.laquesis.domain.useCases.tests.FetchActiveTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.FetchDiscoveredTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.InsertDiscoveredTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;
import com.syletia.laquesis.domain.useCases.tests.UpdateActiveTestListUseCase;

import retrofit2.Retrofit;

/**
 * Provides the data sources, repository and use cases used by Laquesis.
 */
class LaquesisInjection implements Injection {

    /**
     * Held for the lifetime of this injector and passed to the database, the HTTP client and
     * PreferencesManager.
     */
    private Context context;
    /**
     * Created on the first provideHandlerThreadFactory call; every use case that takes a factory
     * receives this same one.
     */
    private HandlerThreadFactory handlerThreadFactory;
    /**
     * Passed unchanged to the database, the HTTP client and the remote data source.
     */
    private LaquesisConfig config;
    /**
     * Cached repository; once it is set, later calls return it without rebuilding it or
     * reinitializing preferences.
     */
    private AbTestDataRepository abTestDataRepository;

    LaquesisInjection(Context context, LaquesisConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public LaquesisDatabase provideLaquesisDatabase() {
        return LaquesisDatabase.getInstance(context, config);
    }

    @Override
    public Retrofit provideHttpClient() {
        return HttpClient.getClient(context, config);
    }

    @Override
    public HandlerThreadFactory provideHandlerThreadFactory() {
        if (handlerThreadFactory == null) {
            handlerThreadFactory = new HandlerThreadFactory();
        }
        return handlerThreadFactory;
    }

    @Override
    public AbTestDataRepository provideAbTestDataRepository() {
        if (abTestDataRepository == null) {
            // PreferencesManager is initialized before any data source is built, and only on the
            // first repository request.
            PreferencesManager.init(context);
            // A single tracker goes to both the local data source and the repository, so both
            // report through the same object.
            EventTracker ninja = provideNinja();
            abTestDataRepository = new AbTestDataRepositoryImpl(
                    provideAbTestDataLocalDataSource(ninja),
                    provideAbTestDataRemoteDataSource(),
                    ninja
            );
        }
        return abTestDataRepository;
    }

    @Override
    public AbTestDataRemoteDataSource provideAbTestDataRemoteDataSource() {
        // Returns a new remote data source on each call; the use cases built here only use the one
        // captured by the cached repository.
        return new AbTestDataRemoteDataSourceImpl(config, provideHttpClient());
    }

    @Override
    public AbTestDataLocalDataSource provideAbTestDataLocalDataSource(EventTracker ninja) {
        // Also new on each call, with the database from LaquesisDatabase.getInstance and the
        // tracker supplied by the caller.
        return new AbTestDataLocalDataSourceImpl(
                provideLaquesisDatabase(),
                ninja);
    }

    @Override
    public FetchDefinitionsUseCase provideFetchDefinitionsUseCase() {
        // Each use case provider returns a new object, but all of them share the cached repository
        // and factory, so the first call to any of them builds the repository.
        return new FetchDefinitionsUseCase(
                provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public FetchNewDefinitionsUseCase provideNewDefinitionsUseCase() {
        return new FetchNewDefinitionsUseCase(
                provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public FetchActiveTestListUseCase provideFetchActiveTestListUseCase() {
        return new FetchActiveTestListUseCase(provideAbTestDataRepository(), provideHandlerThreadFactory());
    }

    @Override
    public FetchDiscoveredTestListUseCase provideFetchDiscoveredTestListUseCase() {
        return new FetchDiscoveredTestListUseCase(provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public UpdateActiveTestListUseCase provideUpdateActiveTestListUseCase() {
        return new UpdateActiveTestListUseCase(provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public InsertDiscoveredTestListUseCase provideInsertDiscoveredTestListUseCase() {
        return new InsertDiscoveredTestListUseCase(provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public IsVariationEnabledUseCase provideIsVariationEnabledUseCase() {
        return new IsVariationEnabledUseCase(provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public FetchActiveFlagListUseCase provideFetchActiveFlagListUseCase() {
        return new FetchActiveFlagListUseCase(provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public IsFlagEnabledUseCase provideIsFlagEnabledUseCase() {
        // Unlike the other use cases, this one gets only the repository and no
        // HandlerThreadFactory.
        return new IsFlagEnabledUseCase(provideAbTestDataRepository());
    }

    @Override
    public InsertBannedFlagListUseCase provideInsertBannedFlagListUseCase() {
        return new InsertBannedFlagListUseCase(provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public FetchBannedFlagListUseCase provideFetchBannedFlagListUseCase() {
        return new FetchBannedFlagListUseCase(provideAbTestDataRepository(),
                provideHandlerThreadFactory());
    }

    @Override
    public EventTracker provideNinja() {
        // Returns a fresh tracker on each call; provideAbTestDataRepository calls it once and
        // shares the result.
        return new NinjaEventTracker();
    }
}
