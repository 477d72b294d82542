/*
 * Files a report against an ad by forwarding the ad id, a report type and a free-text description
 * to ReportRepository.reportAd. The repository's Boolean stream becomes the result.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ReportRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class ReportAdUseCase extends TrackedUseCase<Boolean, ReportAdUseCase.Params> {

    private final ReportRepository reportRepository;

    protected ReportAdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                              InteractionsService interactionsService,
                              ReportRepository reportRepository) {

        super(threadExecutor, postExecutionThread, interactionsService);

        this.reportRepository = reportRepository;
    }


    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The repository takes adId, reportType and description, the reverse of the order Params
        // is built in. All three are Strings, so a swap at either end still compiles but sends the
        // wrong values.
        return reportRepository.reportAd(params.adId, params.reportType, params.description);
    }

    public static class Params {

        public final String description;
        public final String reportType;
        public final String adId;

        /**
         * The argument order is description, reportType, adId, and callers of with must match it,
         * because the compiler cannot catch a mix-up between these three Strings.
         */
        public Params(String description, String reportType, String adId) {
            this.description = description;
            this.reportType = reportType;
            this.adId = adId;
        }

        public static Params with(String description, String reportType, String adId) {
            return new Params(description, reportType, adId);
        }
    }
}
