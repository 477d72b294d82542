/*
 * Gson holder whose metadata JSON object is read into an ExtraMetadataEntity.
 */
package olx.com.delorean.data.entity.category_metadata;

import com.google.gson.annotations.SerializedName;

public class CategoryExtraMetadata {

    @SerializedName(value = "metadata")
    public ExtraMetadataEntity extraMetadata;
}
