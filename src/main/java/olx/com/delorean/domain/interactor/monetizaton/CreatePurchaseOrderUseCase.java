/*
 * Builds the observable that creates a purchase order from a CreatePurchaseOrderRequest through
 * MonetizationRepository. Params carries only that request and exposes it through getRequest().
 * The constructor hands the scheduling collaborators to TrackedUseCase and keeps the repository
 * for buildUseCaseObservable.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.monetization.payment.entity.CreatePurchaseOrderRequest;
import olx.com.delorean.domain.monetization.payment.entity.PurchaseOrder;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class CreatePurchaseOrderUseCase extends TrackedUseCase<PurchaseOrder, CreatePurchaseOrderUseCase.Params> {

    private final MonetizationRepository monetizationRepository;

    /**
     * Package-private, so construction goes through the generated factory in this package.
     */
    CreatePurchaseOrderUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               InteractionsService interactionsService,
                               MonetizationRepository monetizationRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.monetizationRepository = monetizationRepository;
    }

    @Override
    protected Observable<PurchaseOrder> buildUseCaseObservable(Params params) {
        // The request object is passed through untouched. Any validation of a null or incomplete
        // request is left to the repository.
        return monetizationRepository.createPurchaseOrder(params.createPurchaseOrderRequest);
    }

    public static final class Params {

        private final CreatePurchaseOrderRequest createPurchaseOrderRequest;

        /**
         * Public like with(), so callers may use either to build Params.
         */
        public Params(CreatePurchaseOrderRequest request) {
            this.createPurchaseOrderRequest = request;
        }

        public static Params with(CreatePurchaseOrderRequest request) {
            return new Params(request);
        }

        /**
         * Lets callers read back the request they wrapped, for example when handling the result.
         */
        public CreatePurchaseOrderRequest getRequest() {
            return createPurchaseOrderRequest;
        }
    }
}
