/*
 * Turns a filter text and a show-disabled flag into a call to the country repository, and that
 * repository's observable is the use case result. The executor, post-execution thread and
 * interactions service are only handed to the superclass.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Loads the countries the app can run in, as the country repository lists them for a filter.
 */
public class GetCountriesUseCase extends TrackedUseCase<List<Country>, GetCountriesUseCase.Params> {

    private final CountryRepository countryRepository;

    /**
     * Package-private, so only code in this package, such as GetCountriesUseCase_Factory, can call
     * it.
     */
    GetCountriesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService,
                        CountryRepository countryRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.countryRepository = countryRepository;
    }

    @Override
    protected Observable<List<Country>> buildUseCaseObservable(Params params) {
        // params must not be null, and both of its fields are passed to the repository unchanged.
        return countryRepository.getCountries(params.filter, params.showDisabled);
    }

    public static final class Params {
        private final String filter;
        private final boolean showDisabled;

        public Params(String filter, boolean showDisabled) {
            this.filter = filter;
            this.showDisabled = showDisabled;
        }

        /**
         * A shorthand for the constructor that reads well at call sites.
         */
        public static Params with(String filter, boolean showDisabled) {
            return new Params(filter, showDisabled);
        }
    }
}
