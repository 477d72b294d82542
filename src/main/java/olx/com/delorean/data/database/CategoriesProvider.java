/*
 * Turns an ad's attribute list into a map from attribute key to display AdAttribute, keeping the
 * ad's order. Each attribute is looked up through the shared multi-level DAO. A match takes the
 * posting value's group name and stays editable. Attributes with no match keep their own key name:
 * "price" is never editable, and "phone" is editable only when the logged-in user owns the ad.
 */
package olx.com.delorean.data.database;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.helpers.AppPreferences;

public class CategoriesProvider {

    @Deprecated
    public static SQLiteDeloreanBaseAbstractDAO getInstance(Context context) {
        return SQLiteDeloreanBaseMultiLevelDAO.getInstance(context);
    }

    @Deprecated
    public static Map<String, AdAttribute> getFields(AdItem adItem) {

        // A repeated key overwrites the earlier entry but keeps its first position. A null
        // attribute list returns this empty map.
        Map<String, AdAttribute> fields = new LinkedHashMap<>();
        if (adItem.getAttributes() != null) {
            for (AdAttribute adAttributeSet : adItem.getAttributes()) {
                // The DAO singleton is fetched once per attribute, using the application context.
                AttributeValue name = getInstance(DeloreanApplication.getAppContext())
                        .getAttributesValuesNameForPosting(adAttributeSet.getKey(), adAttributeSet.getKeyValue());
                if (name != null) {
                    fields.put(adAttributeSet.getKey(), new AdAttribute(adAttributeSet.getValue(), name.getGroupName(), adAttributeSet.getKeyValue(), adAttributeSet.getKey(), true));
                } else {
                    boolean isEditable = true;
                    if (adAttributeSet.getKey().equals("price")) {
                        isEditable = false;
                    } else {
                        if (!adItem.isMyAd(AppPreferences.getUserIdLogged())) {
                            if (adAttributeSet.getKey().equals("phone")) {
                                isEditable = false;
                            }
                        }
                    }

                    fields.put(adAttributeSet.getKey(), new AdAttribute(adAttributeSet.getValue(), adAttributeSet.getKeyName(), adAttributeSet.getKeyValue(), adAttributeSet.getKey(), isEditable));

                    // Side effect on the caller's ad: the phone number is copied onto it, but only
                    // when no posting value matched "phone".
                    if (adAttributeSet.getKey().equals("phone")) {
                        adItem.setPhone(adAttributeSet.getValue());
                    }
                }
            }
        }

        return fields;
    }
}
