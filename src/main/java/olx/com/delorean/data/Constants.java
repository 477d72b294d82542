/*
 * Holds shared keys and tuning values for the data layer: request parameter names, a cache
 * lifetime, retry waits, and image size and compression limits.
 */
package olx.com.delorean.data;

public class Constants {

    public static final String FROM = "from";
    public static final String FILTER = "filter";
    public static final String PROJECT_ID = "project_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String USER_ID = "user_id";
    public static final String AD_ID = "ad_id";
    public static final long CACHE_TTL = 10;
    /**
     * Three wait values in increasing order.
     */
    public static final long[] DEFAULT_RETRIES_WAIT = { 500, 1000, 3000 };
    public static final int NO_NOTIFICATIONS = 0;
    public static final int MAX_IMAGE_SIZE = 300;
    public static final int IMAGE_COMPRESSION_PERCENTAGE = 75;
}
