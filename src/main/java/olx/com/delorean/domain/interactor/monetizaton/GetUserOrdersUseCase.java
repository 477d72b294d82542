/*
 * Runs as a tracked use case that fetches a user's consumption packages from the monetization
 * repository, filtered by a status string. The superclass receives the executors and the
 * interactions service. This class only maps its Params onto one repository call that yields an
 * Observable of the listing response. Callers build Params with with(userId, status).
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.monetization.listings.entity.BaseMonetizationListingResponse;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetUserOrdersUseCase
        extends TrackedUseCase<BaseMonetizationListingResponse<ConsumptionPackages>,
        GetUserOrdersUseCase.Params> {

    private final MonetizationRepository monetizationRepository;

    /**
     * Protected, so code outside this package reaches it only through subclasses. Within the
     * package, the factory calls it directly.
     */
    protected GetUserOrdersUseCase(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   InteractionsService interactionsService,
                                   MonetizationRepository monetizationRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.monetizationRepository = monetizationRepository;
    }

    @Override
    protected Observable<BaseMonetizationListingResponse<ConsumptionPackages>>
    buildUseCaseObservable(Params params) {
        // Params must be non-null because both getters are called on it. userId and status are
        // forwarded unchanged, nulls included, and the repository decides what they mean.
        return monetizationRepository.getUserPackages(params.getUserId(), params.getStatus());
    }

    /**
     * Immutable holder for the two query values. with() is shorthand for the public constructor
     * and adds no checks.
     */
    public static final class Params {

        private final String userId;
        private final String status;

        public Params(String userId, String status) {
            this.userId = userId;
            this.status = status;
        }

        public static Params with(String userId, String status) {
            return new Params(userId, status);
        }

        public String getUserId() {
            return userId;
        }

        public String getStatus() {
            return status;
        }
    }
}
