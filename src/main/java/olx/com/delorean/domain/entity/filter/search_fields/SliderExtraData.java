package olx.com.delorean.domain.entity.filter.search_fields;

import java.util.Map;

/**
 * The texts and number format of one slider, sent apart from its bounds.
 */
public class SliderExtraData {

    public Map<String, String> translations;
    public NumberFormatType numberFormat;
}
