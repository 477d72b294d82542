/*
 * Sends ad and user reports through ReportClient, each with a body holding an ad id and a reason,
 * and turns the HTTP response into true.
 */
package olx.com.delorean.data.repository.datasource.report;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import olx.com.delorean.data.entity.report.ReportRequestBody;
import olx.com.delorean.data.net.ReportClient;
import olx.com.delorean.domain.repository.ReportRepository;

import retrofit2.Response;

public class ReportNetwork implements ReportRepository {

    private ReportClient client;

    public ReportNetwork(ReportClient client) {
        this.client = client;
    }

    @Override
    public Observable<Boolean> reportAd(String adName, String adId, String reason) {
        // This call subscribes on a new thread and delivers on the Android main thread, so the map
        // and the subscriber run on the main thread; reportUser sets no schedulers and runs
        // wherever the caller subscribes.
        return client.reportAd(adName, new ReportRequestBody(adId, reason))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Response<Void> voidResponse) throws Exception {
                        // Neither the Response body nor its status is inspected; any emitted
                        // response yields true.
                        return true;
                    }
                });
    }

    @Override
    public Observable<Boolean> reportUser(String userId, String adId, String reason) {
        // The ad id travels in the body alongside the reason even when a user is reported.
        return client.reportUser(userId, new ReportRequestBody(adId, reason)).map(new Function<Response<Void>, Boolean>() {
            @Override
            public Boolean apply(Response<Void> voidResponse) throws Exception {
                return true;
            }
        });
    }
}
