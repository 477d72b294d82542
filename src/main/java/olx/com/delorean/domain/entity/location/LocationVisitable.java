package olx.com.delorean.domain.entity.location;

/**
 * A row of the location lists, handed to a LocationVisitor by its own type.
 */
public interface LocationVisitable {

    void visitLocation(LocationVisitor visitor);
}
