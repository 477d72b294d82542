/*
 * Holds a query string and a tag, which Gson writes under the short JSON keys q and t.
 */
package olx.com.delorean.tracking;

import com.google.gson.annotations.SerializedName;

public class QueryPair {

    @SerializedName("q")
    private String query;

    @SerializedName("t")
    private String tag;

    public QueryPair(String query, String tag) {
        this.query = query;
        this.tag = tag;
    }
}
