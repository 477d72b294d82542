/*
 * Marks a form field as taking a decimal number. It passes all its arguments unchanged to Field
 * and adds only visitor dispatch.
 */
package olx.com.delorean.domain.posting.entity;

import java.util.List;

import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.Rule;

/**
 * A field for a decimal number.
 */
public class InputNumericFloatField extends Field {

    public InputNumericFloatField(String id, String name, String attributeId, String dataType, ICategorization parent,
            List<ICategorization> values, List<Rule> rules) {
        super(id, name, attributeId, dataType, parent, values, rules);
    }

    @Override
    public void visit(FieldVisitor visitor) {
        // Passing this with its static type picks the visitor's accept overload for decimal
        // fields.
        visitor.accept(this);
    }
}
