package olx.com.delorean.domain.entity.filter.types;

import olx.com.delorean.domain.entity.Range;

/**
 * The range filter of the price field.
 */
public class PriceFilter extends RangeFilter {

    public PriceFilter(Range range) {
        super(range);
    }
}
