/*
 * Sends a package consumption request through the monetization repository and exposes the response
 * as an Observable inside a tracked use case. The superclass is given the executors and the
 * interactions service. Params carries exactly one PackageConsumptionRequest, which
 * buildUseCaseObservable passes straight to consumePackage.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.monetization.listings.entity.PackageConsumptionRequest;
import olx.com.delorean.domain.monetization.listings.entity.PackageConsumptionResponse;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class ListingConfirmationUseCase
        extends TrackedUseCase<PackageConsumptionResponse, ListingConfirmationUseCase.Params> {

    /**
     * Named for ad consumption but typed as the general MonetizationRepository. The
     * package-listing use case uses the same repository type.
     */
    private final MonetizationRepository mAdConsumptionRepository;

    protected ListingConfirmationUseCase(ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread,
                                         InteractionsService interactionsService,
                                         MonetizationRepository adConsumptionRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.mAdConsumptionRepository = adConsumptionRepository;
    }

    @Override
    protected Observable<PackageConsumptionResponse> buildUseCaseObservable(Params params) {
        // Params must be non-null because getRequest() is called on it. The request object itself
        // is forwarded as is, so any validation happens in the repository.
        return mAdConsumptionRepository.consumePackage(params.getRequest());
    }

    /**
     * Single-field immutable wrapper. with() and the public constructor produce identical results.
     */
    public static final class Params {

        private final PackageConsumptionRequest adConsumptionPackageRequest;

        public Params(PackageConsumptionRequest adConsumptionPackageRequest) {
            this.adConsumptionPackageRequest = adConsumptionPackageRequest;
        }

        public static Params with(PackageConsumptionRequest adConsumptionPackageRequest) {
            return new Params(adConsumptionPackageRequest);
        }

        public PackageConsumptionRequest getRequest() {
            return adConsumptionPackageRequest;
        }
    }
}
