/*
 * Holds a status code, a message and optional nested data. The nested data carries an ad-activated
 * flag and limit details, and isAdActivated exposes the flag.
 */
package olx.com.delorean.domain.monetization.listings.entity;

public class FreeLimitStatus {

    protected FreeLimitStatusData data;

    protected String message;

    protected int status;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Treats missing data as not activated, so a null data object yields false instead of
     * throwing.
     */
    public boolean isAdActivated() {
        return data != null && data.isAdActivated();
    }

    public FreeLimitStatus() {}

    /**
     * Static, so instances need no enclosing FreeLimitStatus.
     */
    public static class FreeLimitStatusData {

        protected boolean adActivated;

        protected LimitsDetails limits;

        public boolean isAdActivated() {
            return adActivated;
        }

        public LimitsDetails getLimits() {
            return limits;
        }
    }
}
