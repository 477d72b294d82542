/*
 * Base Gson type carrying the id of a metadata entry, extended by the slider and value metadata
 * classes.
 */
package olx.com.delorean.data.entity.category_metadata;

import com.google.gson.annotations.SerializedName;

public class CategoryMetadata {

    @SerializedName(value = "id")
    public String id;
}
