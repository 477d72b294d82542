/*
 * Immutable report body that carries a reason and a free-text comment, both stored as given and
 * possibly null.
 */
package olx.com.delorean.data.entity.report;

public class ReportRequestBody {

    private final String reason;
    private final String comment;

    public ReportRequestBody(String reason, String comment) {
        this.reason = reason;
        this.comment = comment;
    }

    public String getReason() {
        return reason;
    }

    public String getComment() {
        return comment;
    }
}
