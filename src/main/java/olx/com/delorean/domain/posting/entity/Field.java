/*
 * Abstract base for one posting form field, holding its identity, its selectable child values, the
 * current value as a string and its validation rules. As an ICategorization it forms its own
 * group, keyed by attributeId and named by name. As an IListItem it shows name as the title and
 * the attributeId:value pair as the subtitle, with no icon. As an IApiSave it sends that same
 * pair. Concrete field kinds are reached through visit and FieldVisitor.
 */
package olx.com.delorean.domain.posting.entity;

import java.util.List;

import olx.com.delorean.domain.entity.IApiSave;
import olx.com.delorean.domain.entity.IListItem;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.MaxPhotos;
import olx.com.delorean.domain.entity.category.MinPhotos;
import olx.com.delorean.domain.entity.category.Rule;

public abstract class Field implements IApiSave, IListItem, ICategorization {
    protected final String id;
    protected final String name;
    protected final String attributeId;
    protected final String dataType;
    /**
     * The four identity fields are final, while parent, values and value can change after
     * construction.
     */
    protected ICategorization parent;
    protected List<ICategorization> values;
    protected String value;
    private List<Rule> rules;

    public Field(String id, String name, String attributeId, String dataType, ICategorization parent, List<ICategorization> values, List<Rule> rules) {
        this.id = id;
        this.name = name;
        this.attributeId = attributeId;
        this.dataType = dataType;
        this.parent = parent;
        this.rules = rules;
        this.values = values;
    }

    /**
     * Abstract so each concrete field type supplies its own dispatch into the visitor, whose
     * accept overloads are chosen by the static argument type.
     */
    public abstract void visit(FieldVisitor visitor);

    @Override
    public String getAttributeId() {
        return attributeId;
    }

    @Override
    public String getGroupKey() {
        return this.getAttributeId();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getGroupName() {
        return this.getName();
    }

    /**
     * Returns the same list as getValues, so the field's options are also its categorization
     * children.
     */
    @Override
    public List<ICategorization> getChildren() {
        return values;
    }

    @Override
    public ICategorization getParent() {
        return parent;
    }

    @Override
    public String getApiKeyValue() {
        return toString();
    }

    public List<Rule> getRules() {
        return rules;
    }

    @Override
    public String getTitle() {
        return this.getName();
    }

    @Override
    public String getSubtitle() {
        return this.toString();
    }

    @Override
    public boolean hasIcon() {
        return false;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public int getItemIcon() {
        return 0;
    }

    public List<ICategorization> getValues() {
        return values;
    }

    public void setValues(List<ICategorization> values) {
        this.values = values;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Builds the text used by getApiKeyValue and getSubtitle. For attributeId year and value 2015
     * it gives year:2015, and an unset value prints as year:null.
     */
    @Override
    public String toString() {
        return attributeId + ":" + value;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * These fixed answers satisfy ICategorization: a field has no photo limits and display order
     * 0.
     */
    @Override
    public MaxPhotos getMaxPhotos() {
        return null;
    }

    @Override
    public MinPhotos getMinPhotos() {
        return null;
    }

    @Override
    public int displayOrder() {
        return 0;
    }
}
