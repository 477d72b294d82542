/*
 * Pairs a place with a separate header text, so the shown name can differ from the place's own
 * name. visitLocation sends the row to the visitor's PlaceHeaderItem overload.
 */
package olx.com.delorean.domain.entity.location;

/**
 * The header row naming the place whose children are listed below it.
 */
public class PlaceHeaderItem implements LocationVisitable {

    private final PlaceDescription placeDescription;
    private final String name;

    public PlaceHeaderItem(PlaceDescription placeDescription, String name) {
        this.placeDescription = placeDescription;
        this.name = name;
    }

    public PlaceDescription getPlaceDescription() {
        return placeDescription;
    }

    public String getName() {
        return name;
    }

    @Override
    public void visitLocation(LocationVisitor visitor) {
        visitor.accept(this);
    }
}
