/*
 * Gson holder for a values JSON array, read into a list of Value.
 */
package olx.com.delorean.data.entity.category_metadata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import olx.com.delorean.domain.entity.category.Value;

public class ValueEntity {

    @SerializedName(value = "values")
    public List<Value> values;
}
