/*
 * Metadata entry holding two keyed maps of value lists, read from the button_fixed and
 * button_carousel JSON objects; the public constants expose those names to other code.
 */
package olx.com.delorean.data.entity.category_metadata;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ValueMetadataEntry extends CategoryMetadata {

    public static final String BUTTON_FIXED = "button_fixed";
    public static final String BUTTON_CAROUSEL = "button_carousel";

    @SerializedName(value = BUTTON_FIXED)
    public Map<String, ValueEntity> buttonFixValues;

    @SerializedName(value = BUTTON_CAROUSEL)
    public Map<String, ValueEntity> buttonCarouselValues;
}
