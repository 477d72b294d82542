/*
 * Describes a default sort choice as a group name, a group key and a ValueGroup, all held in
 * public fields. Equality and hash code cover all three fields, each compared in a null-safe way.
 */
package olx.com.delorean.domain.entity.sorting;

import olx.com.delorean.domain.entity.category.ValueGroup;

public class DefaultSorting {

    public String groupName;

    public String groupKey;

    public ValueGroup defaultSortingGroup;

    public DefaultSorting() {
    }

    /**
     * Sets only groupKey and the group. groupName stays null unless the public field is assigned
     * later.
     */
    public DefaultSorting(String groupKey, ValueGroup defaultSortingGroup) {
        this.groupKey = groupKey;
        this.defaultSortingGroup = defaultSortingGroup;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultSorting that = (DefaultSorting) o;

        if (groupName != null ? !groupName.equals(that.groupName) : that.groupName != null)
            return false;
        if (groupKey != null ? !groupKey.equals(that.groupKey) : that.groupKey != null)
            return false;
        return defaultSortingGroup != null ? defaultSortingGroup.equals(that.defaultSortingGroup) : that.defaultSortingGroup == null;

    }

    @Override
    public int hashCode() {
        // Builds the hash from the same three fields that equals compares, in the same order,
        // multiplying by 31 at each step and using 0 for a null field.
        int result = groupName != null ? groupName.hashCode() : 0;
        result = 31 * result + (groupKey != null ? groupKey.hashCode() : 0);
        result = 31 * result + (defaultSortingGroup != null ? defaultSortingGroup.hashCode() : 0);
        return result;
    }
}
