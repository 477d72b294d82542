/*
 * Lets a selector hold and expose one ICategorization as its current category.
 */
package olx.com.delorean.domain.entity.category;

public interface ISelect {
    void setCategory(ICategorization category);

    ICategorization getCategory();
}
