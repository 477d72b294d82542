/*
 * Lists the search suggestion row kinds, and getByOrdinal turns an int ordinal back into a
 * constant.
 */
package olx.com.delorean.adapters.search.holder;

public enum SuggestionViewType {
    SUGGESTION, DIDYOUMEAN, LOCATION, SEPARATOR;

    // Unknown ordinals fall back to SUGGESTION.
    public static SuggestionViewType getByOrdinal(int ordinal) {
        // Scans all constants and returns the first whose ordinal equals the argument; ordinals
        // run 0 to 3.
        for (SuggestionViewType t : values()) {
            if (t.ordinal() == ordinal) return t;
        }
        return SUGGESTION;
    }
}
