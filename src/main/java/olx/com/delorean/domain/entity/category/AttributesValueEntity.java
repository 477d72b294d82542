/*
 * Data holder for an attribute value with a key, name, display order, data type and nested
 * parameter groups; getId returns the key, while getKey and getImage always return null.
 */
package olx.com.delorean.domain.entity.category;

import java.util.List;

public class AttributesValueEntity {

    private String key;
    private String name;
    private Long displayOrder;
    private String dataType;
    private List<AttributeGroupEntity> params;

    public String getImage() {
        return null;
    }

    public String getId() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Long getDisplayOrder() {
        return displayOrder;
    }

    public String getKey() {
        return null;
    }

    public List<AttributeGroupEntity> getParams() {
        return params;
    }

}
