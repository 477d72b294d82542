/*
 * Files a report against a user by forwarding the user id, a report type and a free-text
 * description to ReportRepository.reportUser. The repository's Boolean stream becomes the result.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ReportRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class ReportUserUseCase extends TrackedUseCase<Boolean, ReportUserUseCase.Params> {

    private final ReportRepository reportRepository;

    protected ReportUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                InteractionsService interactionsService,
                                ReportRepository reportRepository) {

        super(threadExecutor, postExecutionThread, interactionsService);

        this.reportRepository = reportRepository;
    }


    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The repository expects userId, reportType and description, the reverse of the Params
        // constructor's order. A swapped argument here or at the call site compiles without
        // warning, because all three are Strings.
        return reportRepository.reportUser(params.userId, params.reportType, params.description);
    }

    public static class Params {

        public final String description;
        public final String reportType;
        public final String userId;

        /**
         * The order is description, reportType, userId; with(...) uses the same order and passes
         * its values straight through. Nothing is checked for null or empty, so such values reach
         * the repository as given.
         */
        public Params(String description, String reportType, String userId) {
            this.description = description;
            this.reportType = reportType;
            this.userId = userId;
        }

        public static Params with(String description, String reportType, String userId) {
            return new Params(description, reportType, userId);
        }
    }
}
