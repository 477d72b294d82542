/*
 * Declares the shared posting View and Actions interfaces. Every step Actions interface in this
 * package extends this Actions, and every step View extends this View except the details and
 * location views. Both sides pass attribute values as maps from String keys to AdAttribute, and
 * the view hands out its PostingBasePresenter through getPresenter.
 */
package olx.com.delorean.domain.posting.contract;

import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.exception.IField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;

public interface PostingBaseContract {

    interface View extends BaseView {

        void createDynamicFields(Map<String, AdAttribute> alertFields, String categoryId);

        Map<String, AdAttribute> removeChildrenFromFieldValues(Map<String, AdAttribute> fields);

        /**
         * Like removeChildrenFromFieldValues, this takes a map and returns one, so callers should
         * use the returned map rather than assume the argument was changed in place.
         */
        Map<String, AdAttribute> saveValuesFromFields(Map<String, AdAttribute> fields);

        PostingBasePresenter getPresenter();
    }

    interface Actions {
        AttributeValue getValueFromAttributes(List<? extends ICategorization> stack, Map<String, AdAttribute> fields);

        List<Field> getFields(String categoryId);

        boolean needToUpdateField(String categoryId, Map<String, AdAttribute> oldValues, IField field);

        void saveFieldsValues(ICategorization selectedValue, Map<String, AdAttribute> values);

        void cleanSavedFieldsValues(Field item, Map<String, AdAttribute> fieldsValues);

        void resetFieldsModel();
    }

}
