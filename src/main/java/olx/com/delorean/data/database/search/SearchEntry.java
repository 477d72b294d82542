package olx.com.delorean.data.database.search;

/**
 * Columns that the search tables share.
 */
public class SearchEntry {
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_LAST_REQUEST = "last_request";
}
