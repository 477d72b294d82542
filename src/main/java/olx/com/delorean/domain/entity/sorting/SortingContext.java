/*
 * Stores a group key together with the current sorting value as two immutable strings set once in
 * the constructor.
 */
package olx.com.delorean.domain.entity.sorting;

public class SortingContext {

    public final String groupKey;

    public final String currentSorting;

    public SortingContext(String groupKey, String currentSorting) {
        this.groupKey = groupKey;
        this.currentSorting = currentSorting;
    }
}
