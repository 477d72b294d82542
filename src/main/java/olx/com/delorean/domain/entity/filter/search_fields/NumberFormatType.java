package olx.com.delorean.domain.entity.filter.search_fields;

/**
 * How the numbers of a slider are written.
 */
public enum NumberFormatType {
    currency, localized
}
