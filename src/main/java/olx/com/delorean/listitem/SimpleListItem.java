/*
 * A list entry built through its nested Builder: each setter stores one value, and build() copies
 * all four into a new SimpleListItem that offers no way to change them. Unset values stay null, or
 * 0 for the icon. Equality and hashing depend on the id alone.
 */
package olx.com.delorean.listitem;

import olx.com.delorean.domain.entity.IListItem;

public class SimpleListItem implements IListItem {

    private int itemIcon;
    private String title;
    private String itemId;
    private String subtitle;

    private SimpleListItem(Builder builder) {
        title = builder.title;
        itemIcon = builder.itemIcon;
        itemId = builder.itemId;
        subtitle = builder.subtitle;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getItemIcon() {
        return itemIcon;
    }

    @Override
    public String getAttributeId() {
        // Always null; this item type carries no attribute id.
        return null;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Matches any IListItem with an equal id, not only a SimpleListItem. Title, icon and subtitle
     * are ignored, so items with id "7" titled "A" and "B" are equal. The id must be non-null,
     * because getId().equals is called on this object.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj != null && obj instanceof IListItem) {
            if(obj == this) {
                return true;
            } else {
                IListItem toBeMatched = (IListItem)obj;

                return this.getId().equals(toBeMatched.getId());
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes the id alone so that it agrees with equals, which likewise needs a non-null id.
     */
    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    public static class Builder {

        private String title;
        private int itemIcon;
        private String itemId;
        private String subtitle;

        public SimpleListItem build() {
            return new SimpleListItem(this);
        }

        public Builder itemIcon(int itemIcon) {
            this.itemIcon = itemIcon;
            return this;
        }

        public Builder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
    }
}
