package olx.com.delorean.data.repository.datasource.report;

import io.b.r;
import io.b.a.b.AndroidSchedulers;
import io.b.d.Function;
import io.b.j.Schedulers;

import olx.com.delorean.data.entity.report.ReportRequestBody;
import olx.com.delorean.data.net.ReportClient;
import olx.com.delorean.domain.repository.ReportRepository;

import retrofit2.Response;

/**
 * Report calls ignore the response body: any Response emitted becomes true.
 */
public class ReportNetwork implements ReportRepository {

    private ReportClient client;

    public ReportNetwork(ReportClient client) {
        this.client = client;
    }

    @Override
    public r<Boolean> reportAd(String adName, String adId, String reason) {
        // Because map comes after observeOn, the mapping runs on the scheduler given to observeOn,
        // not on the one given to subscribeOn.
        return client.reportAd(adName, new ReportRequestBody(adId, reason))
                .subscribeOn(Schedulers.d())
                .observeOn(AndroidSchedulers.a())
                .map(new Function<Response<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Response<Void> voidResponse) throws Exception {
                        return true;
                    }
                });
    }

    @Override
    public r<Boolean> reportUser(String userId, String adId, String reason) {
        // Unlike reportAd, no scheduler is set here, so the caller's choice applies.
        return client.reportUser(userId, new ReportRequestBody(adId, reason)).map(new Function<Response<Void>, Boolean>() {
            @Override
            public Boolean apply(Response<Void> voidResponse) throws Exception {
                return true;
            }
        });
    }
}
