package olx.com.delorean.domain.entity;

/**
 * A row of a simple list.
 */
public interface IListItem {

    String getId();

    String getTitle();

    int getItemIcon();

    String getAttributeId();

    String getSubtitle();
}
