/*
 * Metadata entry with an id plus a slider map, read by Gson from the slider JSON object into
 * SliderMetadata values by key.
 */
package olx.com.delorean.data.entity.category_metadata;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import olx.com.delorean.domain.entity.filter.search_fields.SliderMetadata;

public class SliderMetadataEntity extends CategoryMetadata {

    @SerializedName(value = "slider")
    public Map<String, SliderMetadata> sliderMetadata;

}
