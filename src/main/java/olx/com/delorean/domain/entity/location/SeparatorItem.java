/*
 * Holds only the title text and sends itself to the visitor's SeparatorItem overload when the rows
 * are walked.
 */
package olx.com.delorean.domain.entity.location;

/**
 * A section title between location rows.
 */
public class SeparatorItem implements LocationVisitable {

    private final String name;

    public SeparatorItem(String name) {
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
