/*
 * Forwards reports about an ad or a user, each with a reason and a comment, to the network source
 * and returns its Observable<Boolean> unchanged. No caching or local state is involved.
 */
package olx.com.delorean.data.repository;

import io.reactivex.Observable;

import olx.com.delorean.data.repository.datasource.report.ReportNetwork;
import olx.com.delorean.domain.repository.ReportRepository;

public class ReportDataRepository implements ReportRepository {

  private ReportNetwork reportNetwork;

  public ReportDataRepository(ReportNetwork reportNetwork) {
    this.reportNetwork = reportNetwork;
  }

  @Override
  public Observable<Boolean> reportAd(String id, String reason, String comment) {
    return reportNetwork.reportAd(id, reason, comment);
  }

  @Override
  public Observable<Boolean> reportUser(String userId, String reason, String comment) {
    return reportNetwork.reportUser(userId, reason, comment);
  }
}
