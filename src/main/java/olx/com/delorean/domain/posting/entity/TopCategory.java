/*
 * Holds a category id and its display order, with read access only.
 */
package olx.com.delorean.domain.posting.entity;

public class TopCategory {
    private int id;
    private int displayOrder;

    public int getId() {
        return id;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
