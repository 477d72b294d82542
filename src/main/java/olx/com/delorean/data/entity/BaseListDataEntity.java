/*
 * Generic wrapper whose only content is a list of items read from a JSON "data" field.
 */
package olx.com.delorean.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseListDataEntity<T> {

    @SerializedName(value = "data")
    public List<T> data;
}
