/*
 * Builds the observable that loads one page of MonetizerOrder values from InvoicesRepository. The
 * caller supplies the offset through Params, and the page size is fixed by LIMIT. The constructor
 * passes the scheduling collaborators to TrackedUseCase.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;
import olx.com.delorean.domain.repository.InvoicesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetMonetizerOrdersUseCase extends TrackedUseCase<List<MonetizerOrder>, GetMonetizerOrdersUseCase.Params> {

    /**
     * Public, so callers can compute the next offset with the same page size that is sent to the
     * repository.
     */
    public static final int LIMIT = 10;
    private final InvoicesRepository invoicesRepository;

    protected GetMonetizerOrdersUseCase(ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread,
                                        InteractionsService interactionsService,
                                        InvoicesRepository invoicesRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.invoicesRepository = invoicesRepository;
    }

    @Override
    protected Observable<List<MonetizerOrder>> buildUseCaseObservable(Params params) {
        // For example, Params.with(20) leads to getOrdersList(20, 10). The offset is passed
        // through as given, so negative values are not rejected here.
        return invoicesRepository.getOrdersList(params.offset, LIMIT);
    }

    /**
     * Immutable wrapper for the offset; getOffset exposes the value the use case reads directly.
     */
    public static final class Params {

        private final int offset;

        public Params(int offset) {
            this.offset = offset;
        }

        public static Params with(int offset) {
            return new Params(offset);
        }

        public int getOffset() {
            return offset;
        }
    }
}
