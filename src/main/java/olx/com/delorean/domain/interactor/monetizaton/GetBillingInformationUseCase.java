/*
 * Builds the observable that loads BillingInformation from BillingRepository. The query takes no
 * input: Params has no fields, and buildUseCaseObservable ignores it. The constructor passes the
 * scheduling collaborators to TrackedUseCase.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.monetization.billing.entity.BillingInformation;
import olx.com.delorean.domain.repository.BillingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetBillingInformationUseCase extends TrackedUseCase<BillingInformation, GetBillingInformationUseCase.Params> {

    private final BillingRepository billingRepository;

    protected GetBillingInformationUseCase(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           InteractionsService interactionsService,
                                           BillingRepository billingRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.billingRepository = billingRepository;
    }

    @Override
    protected Observable<BillingInformation> buildUseCaseObservable(Params params) {
        // The argument is not read, so any Params value, including null, gives the same repository
        // call.
        return billingRepository.getBillingInformation();
    }

    /**
     * Empty type that only fills the second type argument of TrackedUseCase.
     */
    public static final class Params { }
}
