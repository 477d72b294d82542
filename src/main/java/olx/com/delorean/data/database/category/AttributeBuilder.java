/*
 * Collects one attribute value's fields through chained setters and builds an AttributeValue,
 * loading its child values from the database during build. In search mode the children come from
 * the search query. When that query returns any children, the category's default search value is
 * added and the list is re-sorted by display order. Otherwise the post query supplies the
 * children. Set the category id and group key before build, since both go into those lookups.
 */
package olx.com.delorean.data.database.category;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.ICategorization;

public class AttributeBuilder {

    /**
     * Replaced on every build call, so a reused builder holds only the latest list.
     */
    public List<AttributeValue> values;
    public String id;
    public String name;
    private String groupName;
    private String groupKey;
    public String parentId;
    private String parentCategoryId;
    private int displayOrder;
    private boolean forSearch;

    public AttributeValue build(SQLiteDeloreanBaseAbstractDAO database) {

        // The default value is added only when the search query returned at least one child, so an
        // attribute with no search children keeps an empty list.
        if (forSearch) {
            values = database.getAttributesValuesChildrenForSearch(parentCategoryId, id);
            if (!values.isEmpty()) {
                AttributeValue defSearchValue = database.getDefSearchValue(parentCategoryId, groupKey);
                addVirtualAttributes(values, defSearchValue);
            }
        } else {
            values = database.getAttributesValuesChildrenForPost(parentCategoryId, id);
        }
        return new AttributeValue(id, name, groupName, groupKey, parentId, displayOrder, values);
    }

    public AttributeBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public AttributeBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public AttributeBuilder setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public AttributeBuilder setGroupKey(String groupKey) {
        this.groupKey = groupKey;
        return this;
    }

    public AttributeBuilder setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public AttributeBuilder setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
        return this;
    }

    public AttributeBuilder setCategoryParentId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
        return this;
    }

    public AttributeBuilder setForSearch(boolean forSearch) {
        this.forSearch = forSearch;
        return this;
    }

    /**
     * A null virtual value leaves the list unchanged; otherwise the list is changed in place, so
     * it must accept additions.
     */
    public static void addVirtualAttributes(List<AttributeValue> attributeValuesList, AttributeValue virtualValue) {
        if (virtualValue != null) {
            addVirtualValue(attributeValuesList, virtualValue);
        }
    }

    private static void addVirtualValue(List<AttributeValue> attributeValuesList, AttributeValue virtualValue) {
        attributeValuesList.add(virtualValue);
        // Collections.sort is stable, so the appended value lands after existing entries with the
        // same display order; e.g. orders 1, 3 plus a virtual value of order 1 end as 1, 1
        // (virtual), 3.
        Collections.sort(attributeValuesList, new Comparator<ICategorization>() {
            @Override
            public int compare(ICategorization o1, ICategorization o2) {
                if (o1.displayOrder() > o2.displayOrder())
                    return 1;
                else if (o1.displayOrder() == o2.displayOrder())
                    return 0;
                else
                    return -1;
            }
        });
    }
}
