/*
 * Declares the string identifiers of category field types as public constants; the class has no
 * state and no methods.
 */
package olx.com.delorean.domain.entity.category;

public class FieldType {

    /**
     * The constant name and its value differ: CATEGORY is the string "items", so a check against
     * CATEGORY compares against "items".
     */
    public static final String CATEGORY = "items";
    public static final String LOCATION = "location";
    public static final String PRICE = "price";
    public static final String PHONE = "phone";
    public static final String INPUT = "input";
    public static final String SELECT_NUMBER = "select_number";
    public static final String SELECT_UNITS = "select_units";
    /**
     * "select" is a prefix of "select_number", "select_units" and "select_fullscreen", and "date"
     * of "date_year", so these types must be told apart by exact equality, not by prefix.
     */
    public static final String SELECT = "select";
    public static final String RANGE = "range";
    public static final String YEAR = "year";
    public static final String CHECKBOX = "checkbox";
    public static final String DATE = "date";
    public static final String DATE_YEAR = "date_year";
    public static final String RADIO = "radio";
    public static final String SALARY_FROM = "salary_from";
    public static final String SALARY_TO = "salary_to";
    public static final String EXPERIENCE_FROM = "experience_from";
    public static final String EXPERIENCE_TO = "experience_to";
    public static final String SLIDER = "slider";
    public static final String NESTED_SELECT = "nested_select";
    public static final String SELECT_FULLSCREEN = "select_fullscreen";
    public static final String BUTTON_CAROUSEL = "button_carousel";
    public static final String BUTTON_FIXED = "button_fixed";

}
