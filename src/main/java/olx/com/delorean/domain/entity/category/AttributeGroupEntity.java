/*
 * It declares no setters or constructor, so its fields keep their defaults unless deserialization
 * fills them: null, or 0 for displayOrder. The getters return the stored lists themselves, so
 * callers can change them.
 */
package olx.com.delorean.domain.entity.category;

import java.util.List;

/**
 * An attribute of a category as the categories JSON describes it: its values and rules.
 */
public class AttributeGroupEntity {

    private String id;
    private String name;
    private String dataType;
    private String type;
    private String field;
    private int displayOrder;
    private List<AttributesValueEntity> values;
    private List<RuleEntity> rules;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDataType() {
        return dataType;
    }

    public String getType() {
        return type;
    }

    public String getField() {
        return field;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public List<AttributesValueEntity> getValues() {
        return values;
    }

    public List<RuleEntity> getRules() {
        return rules;
    }
}
