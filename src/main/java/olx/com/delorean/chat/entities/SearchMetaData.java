package olx.com.delorean.chat.entities;

import android.text.TextUtils;

/**
 * The text the inbox is searched by; empty when no search runs.
 */
public class SearchMetaData {

    private final String searchString;

    public SearchMetaData(String searchString) {
        this.searchString = searchString;
    }

    public static SearchMetaData getDefaultSearchMetadata() {
        return new SearchMetaData("");
    }

    public String getSearchString() {
        return searchString;
    }

    public boolean isSearchStringExists() {
        return !TextUtils.isEmpty(searchString);
    }
}
