/*
 * Visitor over the concrete Field types, with one accept overload per type. Java picks an overload
 * by static type at compile time, so code that holds only a Field reaches the right overload
 * through Field.visit.
 */
package olx.com.delorean.domain.posting.entity;

public interface FieldVisitor {

    void accept(DateYearField dateYearField);

    void accept(ButtonSelectionField buttonSelectionField);

    void accept(PriceField priceField);

    void accept(RangeField rangeField);

    void accept(SelectField selectField);

    void accept(InputPhoneField inputPhoneField);

    void accept(InputField inputField);

    void accept(InputNumericField inputNumericField);

    void accept(InputNumericFloatField inputFloatField);

}
