package olx.com.delorean.data.entity.category.dao;

/**
 * Column names that every categorization table shares.
 */
public class BaseDaoEntity {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String DISPLAY_ORDER = "display_order";
}
