/*
 * List filter over a tree of AttributeValues that starts at root. retrieveCurrentSelection walks
 * down the tree using the search params. At each level the node's children group key names the
 * param that picks the next child, so the deepest matched node becomes the selection. getSubtitle
 * and getNestedName turn that node back into a "Parent / Child" path.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public class SelectFilterField extends FilterField<AttributeValue> {

    /**
     * Top of the attribute tree. It supplies the first group key and is passed on by duplicate.
     */
    private AttributeValue root;

    public SelectFilterField(String id, String title, AttributeValue root) {
        super(id, title);
        this.root = root;
    }

    @Override
    public void onSelected(ISelectableFilter filter) {
        filter.onSelected(this);
    }

    @Override
    public void populate(IFieldPopulable populable) {
        populable.populate(this);
    }

    @Override
    public FilterType getViewHolderType() {
        return FilterType.LIST;
    }

    @Override
    public void retrieveCurrentSelection(SearchExperienceFilters currentFilters) {
        // Example: root group key "make" and params make=ford, model=focus. The ford child has
        // children group key "model", so the walk moves to focus and stops when focus has no
        // children group key.
        if (currentFilters.getParams().containsKey(root.getGroupKey())) {
            AttributeValue attributeSelected = root.getChild(currentFilters.getParams().get(root.getGroupKey()).toString());
            String nextKey = attributeSelected.getChildrenGroupKey();
            while (nextKey != null) {
                if (currentFilters.getParams().containsKey(nextKey)) {
                    String value = currentFilters.getParams().get(nextKey).toString();

                    // A value with no matching child falls back to the "-1" child when one exists.
                    // Otherwise the walk stops at the current node.
                    if (attributeSelected.hasChild(value)) {
                        attributeSelected = attributeSelected.getChild(value);
                    } else if (attributeSelected.hasChild("-1")) {
                        attributeSelected = attributeSelected.getChild("-1");
                    } else {
                        nextKey = null;
                    }
                } else {
                    // A missing param also falls back to the "-1" child, so the walk can go deeper
                    // even when the user picked nothing at that level.
                    if (attributeSelected.hasChild("-1")) {
                        attributeSelected = attributeSelected.getChild("-1");
                    } else {
                        nextKey = null;
                    }
                }

                // After each step the next key comes from the node just reached. A null group key
                // ends the loop.
                if (attributeSelected != null && nextKey != null) {
                    nextKey = attributeSelected.getChildrenGroupKey();
                }
            }

            setData(attributeSelected);
        } else {
            // When there is no param for the root group, any earlier selection is cleared.
            setData(null);
        }
    }

    public String getSubtitle(String defaultText) {
        AttributeValue attributeSelected = getData();
        if (attributeSelected == null) {
            return defaultText;
        }

        return getNestedName(attributeSelected);
    }

    public String getNestedName(ICategorization attributeSelected) {
        String result = attributeSelected.getName();

        // Climbing stops at a parent with id "-1", so node "Focus" under "Ford", whose own parent
        // has id "-1", gives "Ford / Focus".
        while (attributeSelected.getParent() != null
                && !attributeSelected.getParent().getId().equals("-1")) {
            ICategorization parent = attributeSelected.getParent();
            result = parent.getName() + " / " + result;
            attributeSelected = parent;
        }

        return result;
    }

    public AttributeValue getRoot() {
        return root;
    }

    @Override
    public FilterField duplicate() {
        // The new field shares root but starts with no selection.
        return new SelectFilterField(getId(), title, root);
    }
}
