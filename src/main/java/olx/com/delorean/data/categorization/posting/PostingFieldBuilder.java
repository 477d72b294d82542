/*
 * Fluent builder that turns a category attribute's description into a posting form Field. The
 * setters store id, name, attribute id, type, data type and parent category. build then loads the
 * attribute's option values and rules from the categories provider and picks the Field subclass
 * from type and, for input types, from data type. setParent and setAttributeId must be called
 * before build, since both lookups use them. Unrecognised combinations yield null rather than an
 * exception.
 */
package olx.com.delorean.data.categorization.posting;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.database.CategoriesProvider;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.posting.entity.ButtonSelectionField;
import olx.com.delorean.domain.posting.entity.DateYearField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.posting.entity.InputField;
import olx.com.delorean.domain.posting.entity.InputNumericField;
import olx.com.delorean.domain.posting.entity.InputNumericFloatField;
import olx.com.delorean.domain.posting.entity.InputPhoneField;
import olx.com.delorean.domain.posting.entity.PriceField;
import olx.com.delorean.domain.posting.entity.RangeField;
import olx.com.delorean.domain.posting.entity.SelectField;

public class PostingFieldBuilder {

    /**
     * Only its id is read, as the category key for both provider lookups.
     */
    private ICategorization parent;
    private String id;
    private String attributeId;
    private String name;
    private String type;
    private String dataType;

    public Field build() {
        SQLiteDeloreanBaseAbstractDAO categoriesProvider = CategoriesProvider.getInstance(DeloreanApplication.getAppContext());
        // The options are copied into a new list, so every Field built here gets its own list
        // rather than the one the provider returned.
        List fieldOptions = categoriesProvider.getAttributesValuesForPost(parent.getId(), attributeId);
        List options = new ArrayList<>(fieldOptions);
        List<Rule> rules = categoriesProvider.getRulesForAttribute(attributeId, parent.getId());

        switch (type) {
            case "select":
            case "nested_select":
                // A select with exactly two options, for example Yes and No, becomes a
                // ButtonSelectionField. One, three or more options give a SelectField.
                return options.size() == 2 ?
                    new ButtonSelectionField(id, name, attributeId, dataType, parent, options, rules) :
                    new SelectField(id, name, attributeId, dataType, parent, options, rules);

            case "range":
                return new RangeField(id, name, attributeId, dataType, parent, options, rules);

            case "input":
                // dataType must be non-null here, since switching on a null String throws
                // NullPointerException. Any data type not listed returns null.
                switch (dataType) {
                    case "numeric":
                        return new InputNumericField(id, name, attributeId, dataType, parent, options, rules);

                    case "string":
                        return new InputField(id, name, attributeId, dataType, parent, options, rules);

                    case "float":
                        return new InputNumericFloatField(id, name, attributeId, dataType, parent, options, rules);

                    case "phone":
                        return new InputPhoneField(id, name, attributeId, dataType, parent, options, rules);

                    default:
                        return null;
                }

            case "price":
                return new PriceField(id, name, attributeId, dataType, parent, options, rules);

            case "date_year":
                return new DateYearField(id, name, attributeId, dataType, parent, options, rules);

            // select_number reuses RangeField, and select_units and checkbox below reuse the plain
            // InputField, so they differ from those types only in the type value they are built
            // from.
            case "select_number":
                return new RangeField(id, name, attributeId, dataType, parent, options, rules);

            case "select_units":
            case "checkbox":
                return new InputField(id, name, attributeId, dataType, parent, options, rules);

            default:
                return null;
        }
    }

    public PostingFieldBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public PostingFieldBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public PostingFieldBuilder setAttributeId(String attributeId) {
        this.attributeId = attributeId;
        return this;
    }

    public PostingFieldBuilder setType(String type) {
        // Null becomes the empty string, so the switch in build falls to its default and returns
        // null instead of throwing NullPointerException.
        if (type == null) {
            type = "";
        }
        this.type = type;
        return this;
    }

    public PostingFieldBuilder setDataType(String dataType) {
        this.dataType = dataType;
        return this;
    }

    public PostingFieldBuilder setParent(ICategorization parent) {
        this.parent = parent;
        return this;
    }
}
