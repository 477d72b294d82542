package olx.com.delorean.domain.entity.filter.search_fields;

import java.util.Map;

/**
 * The bounds and step of a range slider, with its texts and number format.
 */
public class SliderMetadata {

    public long min;
    public long max;
    public long stepAmount;
    public Map<String, String> translations;
    public NumberFormatType numberFormat;
}
