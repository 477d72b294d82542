/*
 * Contract for building every dependency of the library, from the HTTP client and data sources up
 * to the use cases and the event tracker. Laquesis.setUpInstance calls each use-case provider and
 * provideNinja once to build its single instance, and LaquesisInjection is the implementation that
 * init supplies. The remaining providers produce the lower-level objects, such as the repository
 * and the HandlerThreadFactory, that the use cases take in their constructors.
 */
package com.syletia.laquesis.main;

import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSource;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSource;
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

public interface Injection {

    Retrofit provideHttpClient ();

    AbTestDataRemoteDataSource provideAbTestDataRemoteDataSource();

    /**
     * Takes the EventTracker as a parameter, so a tracker must exist before the local data source
     * is built.
     */
    AbTestDataLocalDataSource provideAbTestDataLocalDataSource(EventTracker eventTracker);

    /**
     * The shown test use cases take this repository as their source of active tests.
     */
    AbTestDataRepository provideAbTestDataRepository();

    LaquesisDatabase provideLaquesisDatabase();

    /**
     * The shown use cases call getWorkerThread on this factory to run their background work.
     */
    HandlerThreadFactory provideHandlerThreadFactory();

    FetchNewDefinitionsUseCase provideNewDefinitionsUseCase();

    FetchDefinitionsUseCase provideFetchDefinitionsUseCase();

    UpdateActiveTestListUseCase provideUpdateActiveTestListUseCase();

    FetchActiveTestListUseCase provideFetchActiveTestListUseCase();

    FetchDiscoveredTestListUseCase provideFetchDiscoveredTestListUseCase();

    InsertDiscoveredTestListUseCase provideInsertDiscoveredTestListUseCase();

    IsVariationEnabledUseCase provideIsVariationEnabledUseCase();

    FetchActiveFlagListUseCase provideFetchActiveFlagListUseCase();

    IsFlagEnabledUseCase provideIsFlagEnabledUseCase();

    InsertBannedFlagListUseCase provideInsertBannedFlagListUseCase();

    FetchBannedFlagListUseCase provideFetchBannedFlagListUseCase();

    /**
     * The tracker returned here is the one Laquesis stores and uses to report failed definition
     * fetches.
     */
    EventTracker provideNinja();
}
