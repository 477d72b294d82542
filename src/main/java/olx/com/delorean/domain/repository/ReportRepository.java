package olx.com.delorean.domain.repository;

import io.b.r;

/**
 * Ads and users are reported with the same reason and description arguments.
 */
public interface ReportRepository {
    r<Boolean> reportAd(String adId, String reportReason, String description);

    r<Boolean> reportUser(String userId, String reportReason, String description);
}
