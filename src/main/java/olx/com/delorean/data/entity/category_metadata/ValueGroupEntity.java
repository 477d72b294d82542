/*
 * Gson holder for one value group: the default_value key read into defKey, plus its list of Value
 * entries.
 */
package olx.com.delorean.data.entity.category_metadata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import olx.com.delorean.domain.entity.category.Value;

public

class ValueGroupEntity {

    @SerializedName(value = "default_value")
    public String defKey;

    @SerializedName(value = "values")
    public List<Value> values;

}
