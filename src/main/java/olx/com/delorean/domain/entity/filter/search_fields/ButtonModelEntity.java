/*
 * id and text are fixed at construction. isActive is public and mutable, and it starts false.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

/**
 * A button of a button-group filter.
 */
public class ButtonModelEntity {

    public final int id;
    public final String text;
    public boolean isActive;

    public ButtonModelEntity(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
