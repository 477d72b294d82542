/*
 * Saves billing data, given as a string-to-string map, through the billing repository, as a
 * tracked use case emitting a Boolean. The superclass receives the executors and the interactions
 * service. Params can only be built through with(), and buildUseCaseObservable hands its map
 * straight to the repository.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.BillingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class SaveBillingInformationUseCase
        extends TrackedUseCase<Boolean, SaveBillingInformationUseCase.Params> {

    private final BillingRepository billingRepository;

    protected SaveBillingInformationUseCase(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            InteractionsService interactionsService,
                                            BillingRepository billingRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.billingRepository = billingRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // Params must be non-null because getBillingData() is called on it. The map may still be
        // null or empty here, since neither case is checked before the repository call.
        return billingRepository.saveBillingInformation(params.getBillingData());
    }

    public static final class Params {

        /**
         * Stores and returns the caller's own map reference. Changes made to that map before the
         * repository reads it are visible to the save.
         */
        Map<String, String> billingData;

        /**
         * Private, so with() is the only way to build Params from outside this class.
         */
        private Params(Map<String, String> billingData) {
            this.billingData = billingData;
        }

        public static Params with(Map<String, String> billingData) {
            return new Params(billingData);
        }

        public Map<String, String> getBillingData() {
            return billingData;
        }
    }
}
