/*
 * Requests consumption-package information for a ConsumptionPackagesRequest from the monetization
 * repository, as a tracked use case. The superclass takes the executors and the interactions
 * service. This class only turns Params into one call to getAdConsumptionInformation. Its result
 * type is the same paged package response that GetUserOrdersUseCase returns, though it is built
 * from a request object instead of a user id and a status.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.monetization.listings.entity.BaseMonetizationListingResponse;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackagesRequest;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class ListingPackagesUseCase
        extends TrackedUseCase<BaseMonetizationListingResponse<ConsumptionPackages>,
                ListingPackagesUseCase.Params> {

    /**
     * Typed as MonetizationRepository despite its ad-consumption name. It is the single
     * collaborator queried by buildUseCaseObservable.
     */
    private final MonetizationRepository mAdConsumptionRepository;

    protected ListingPackagesUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     InteractionsService interactionsService,
                                     MonetizationRepository adConsumptionRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.mAdConsumptionRepository = adConsumptionRepository;
    }

    @Override
    protected Observable<BaseMonetizationListingResponse<ConsumptionPackages>>
    buildUseCaseObservable(Params params) {
        // Params must be non-null because getRequest() is dereferenced. The request object is
        // passed through unchanged, and any filtering it describes is applied by the repository.
        return mAdConsumptionRepository.getAdConsumptionInformation(params.getRequest());
    }

    /**
     * Immutable holder for one request object. with() mirrors the public constructor and validates
     * nothing.
     */
    public static final class Params {

        private final ConsumptionPackagesRequest consumptionPackagesRequest;

        public Params(ConsumptionPackagesRequest consumptionPackagesRequest) {
            this.consumptionPackagesRequest = consumptionPackagesRequest;
        }

        public static Params with(ConsumptionPackagesRequest consumptionPackagesRequest) {
            return new Params(consumptionPackagesRequest);
        }

        public ConsumptionPackagesRequest getRequest() {
            return consumptionPackagesRequest;
        }
    }
}
