/*
 * Shared logic for the posting step presenters: a cached list of category fields, plus helpers
 * that keep a map of saved attributes in step with a chosen value and its chain of parents. Values
 * and fields are walked upward via getParent, and saved entries are keyed by group key.
 */
package olx.com.delorean.domain.posting.presenter;

import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.contract.PostingBaseContract;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.utils.TextUtils;

public abstract class PostingBasePresenter extends BasePresenter<PostingBaseContract.View>
        implements PostingBaseContract.Actions {

    protected CategorizationRepository categorizationRepository;
    /**
     * Filled on first use by getFields and cleared only by resetFieldsModel.
     */
    private List<Field> fieldsModel;

    public PostingBasePresenter(CategorizationRepository categorizationRepository) {
        this.categorizationRepository = categorizationRepository;
    }

    @Override
    public List<Field> getFields(String adCategoryId) {
        // The cache is not keyed by category, so once it is non-empty the same list is returned
        // for any id until resetFieldsModel runs. An empty result is not kept and is fetched again
        // on the next call.
        if (fieldsModel != null && !fieldsModel.isEmpty()) {
            return fieldsModel;
        }

        fieldsModel = categorizationRepository.getFieldsForPost(adCategoryId);

        return fieldsModel;
    }

    @Override
    public void saveFieldsValues(ICategorization value, Map<String, AdAttribute> savedFields) {
        // Walks from the value up to the root; each AttributeValue on the way is stored under its
        // group key, replacing any earlier entry, and other levels are skipped.
        while (value != null) {
            if (value instanceof AttributeValue) {
                AdAttribute adAttribute = new AdAttribute(value.getName(), value.getGroupName(), value
                        .getId(), value.getGroupKey(), true);

                savedFields.put(value.getGroupKey(), adAttribute);
            }

            value = value.getParent();
        }
    }

    @Override
    public void cleanSavedFieldsValues(Field field, Map<String, AdAttribute> savedFields) {
        ICategorization value = field;
        while (value != null) {
            savedFields.remove(value.getGroupKey());
            value = value.getParent();
        }
    }

    @Override
    public boolean needToUpdateField(String value, Map<String, AdAttribute> savedFields, IField field) {
        // True when the new value is non-empty, or when the map holds a non-empty saved value for
        // the field's attribute id, so clearing a saved field still counts as an update.
        return !value.isEmpty() || (savedFields.get(field.getField().getAttributeId()) != null &&
                !TextUtils.isEmpty(savedFields
                        .get(field.getField()
                                .getAttributeId())
                        .getValue()));
    }

    @Override
    public AttributeValue getValueFromAttributes(List<? extends ICategorization> values, Map<String, AdAttribute> attributes) {
        for (ICategorization value : values) {
            List<ICategorization> children = value.getChildren();
            // Depth-first: nodes with children are only searched through, and only leaves are
            // matched, by comparing the saved key for their group with their id. The first match
            // wins.
            if (children != null && !children.isEmpty()) {
                AttributeValue found = getValueFromAttributes(children, attributes);
                if (found != null) {
                    return found;
                }
            } else {
                String groupKey = value.getGroupKey();
                if (attributes.get(groupKey) != null && attributes.get(groupKey)
                        .getKey()
                        .equals(value.getId())) {
                    return (AttributeValue) value;
                }
            }
        }

        return null;
    }

    @Override
    public void resetFieldsModel() {
        fieldsModel = null;
    }
}
