package olx.com.delorean.domain.entity.location;

/**
 * The row of the place one level above the shown ones.
 */
public class ParentItem implements LocationVisitable {

    private final PlaceDescription placeDescription;

    public ParentItem(PlaceDescription placeDescription) {
        this.placeDescription = placeDescription;
    }

    public PlaceDescription getPlaceDescription() {
        return placeDescription;
    }

    @Override
    public void visitLocation(LocationVisitor visitor) {
        visitor.accept(this);
    }
}
