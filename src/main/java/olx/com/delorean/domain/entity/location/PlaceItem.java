/*
 * Wraps one place as a list row and routes it to the visitor's PlaceItem overload; mapToPlaceItem
 * turns a list of places into rows in the same order.
 */
package olx.com.delorean.domain.entity.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a place of the tree.
 */
public class PlaceItem implements LocationVisitable {

    private final PlaceDescription placeDescription;

    public PlaceItem(PlaceDescription placeDescription) {
        this.placeDescription = placeDescription;
    }

    public static List<PlaceItem> mapToPlaceItem(List<PlaceDescription> places) {
        List<PlaceItem> items = new ArrayList<>();
        // A null input gives an empty, mutable list rather than null, while null entries in the
        // input still become rows holding null.
        if (places != null) {
            for (PlaceDescription place : places) {
                items.add(new PlaceItem(place));
            }
        }
        return items;
    }

    public PlaceDescription getPlaceDescription() {
        return placeDescription;
    }

    @Override
    public void visitLocation(LocationVisitor visitor) {
        visitor.accept(this);
    }
}
