/*
 * Gson holder that reads the slider JSON object into a map from key to SliderExtraData.
 */
package olx.com.delorean.data.entity.category_metadata;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import olx.com.delorean.domain.entity.filter.search_fields.SliderExtraData;

public class ExtraMetadataEntity {

    @SerializedName(value = "slider")
    public Map<String, SliderExtraData> sliderTranslations;

}
