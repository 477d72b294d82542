/*
 * Metadata entry whose select_fullscreen JSON object is read into value groups by key; the public
 * constant exposes that JSON name to other code.
 */
package olx.com.delorean.data.entity.category_metadata;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ValueGroupMetadataEntry extends CategoryMetadata {

    public static final String SELECT_FULLSCREEN = "select_fullscreen";

    @SerializedName(value = SELECT_FULLSCREEN)
    public Map<String, ValueGroupEntity> values;

}
