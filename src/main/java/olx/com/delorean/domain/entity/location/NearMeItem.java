package olx.com.delorean.domain.entity.location;

/**
 * The row that picks the device's current location.
 */
public class NearMeItem implements LocationVisitable {

    private final String name;

    public NearMeItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void visitLocation(LocationVisitor visitor) {
        visitor.accept(this);
    }
}
