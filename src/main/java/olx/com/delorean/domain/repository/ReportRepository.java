/*
 * Declares reporting an ad or a user with a reason and description.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

public interface ReportRepository {
    Observable<Boolean> reportAd(String adId, String reportReason, String description);

    Observable<Boolean> reportUser(String userId, String reportReason, String description);
}
