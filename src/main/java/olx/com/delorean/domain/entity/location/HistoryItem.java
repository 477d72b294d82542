/*
 * Wraps a stored place as a list row that takes part in location visitor double dispatch.
 */
package olx.com.delorean.domain.entity.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a place the user picked before.
 */
public class HistoryItem implements LocationVisitable {

    private final PlaceDescription placeDescription;

    public HistoryItem(PlaceDescription placeDescription) {
        this.placeDescription = placeDescription;
    }

    /**
     * Builds one row per place in the same order and keeps null entries. A null list gives an
     * empty list, never null.
     */
    public static List<HistoryItem> mapToHistoryItem(List<PlaceDescription> places) {
        List<HistoryItem> items = new ArrayList<>();
        if (places != null) {
            for (PlaceDescription place : places) {
                items.add(new HistoryItem(place));
            }
        }
        return items;
    }

    public PlaceDescription getPlaceDescription() {
        return placeDescription;
    }

    @Override
    public void visitLocation(LocationVisitor visitor) {
        // Passes itself so that the visitor's handling for HistoryItem runs.
        visitor.accept(this);
    }
}
