/*
 * Forwards a country code to the country repository and returns its observable of one Country as
 * the use case result. The executor, post-execution thread and interactions service are handed to
 * the superclass unchanged.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Loads the configuration of one country.
 */
public class GetCountryUseCase extends TrackedUseCase<Country, GetCountryUseCase.Params> {

    private final CountryRepository countryRepository;

    /**
     * Public, unlike the GetCountriesUseCase constructor, so callers outside this package can
     * build it directly.
     */
    public GetCountryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, CountryRepository countryRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.countryRepository = countryRepository;
    }

    @Override
    protected Observable<Country> buildUseCaseObservable(GetCountryUseCase.Params params) {
        // params must not be null. The code itself is not checked here, so a null code reaches the
        // repository as it is.
        return countryRepository.getCountry(params.countryCode);
    }

    public static final class Params {

        private final String countryCode;

        public Params(String countryCode) {
            this.countryCode = countryCode;
        }

        public static Params with(String countryCode) {
            return new Params(countryCode);
        }
    }
}
