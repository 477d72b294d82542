/*
 * Filter for a chosen attribute value within a tree of ICategorization nodes. It sends search
 * requests for the chosen node and each valid ancestor above it. It also gives the root group key,
 * the group name and a slash-joined display path. The helper methods that read names treat a node
 * with id "-1" as a placeholder and skip it.
 */
package olx.com.delorean.domain.entity.filter.types;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.ICategorization;

public class SelectFilter extends AdFilter {
    private final ICategorization attribute;

    public SelectFilter(ICategorization attribute) {
        this.attribute = attribute;
    }

    @Override public List<SearchRequest> getDynamicParams() {
        List<SearchRequest> params = new ArrayList<>();
        addAttributes(params);
        return params;
    }

    private void addAttributes(List<SearchRequest> params) {
        ICategorization current = attribute;
        // Walks from the selected node toward the root. It adds a (group key, id) request per node
        // and stops at the first null or invalid node. For example, model under brand under an
        // invalid root gives two requests.
        while (isValidAttribute(current)) {
            params.add(new SearchRequest(current.getGroupKey(), current.getId()));
            current = current.getParent();
        }
    }

    private boolean isValidAttribute(ICategorization current) {
        // Every node reached must be an AttributeValue, because the cast is unchecked.
        return current != null && ((AttributeValue) current).isValid();
    }

    @Override public String getId() {
        // Requires a non-null attribute.
        return attribute.getGroupKey();
    }

    @Override public ICategorization getValue() {
        return attribute;
    }

    /**
     * Follows parents up to the root and returns the root's group key. A null attribute throws at
     * the last line.
     */
    public String getTopOfTreeId() {
        ICategorization node = getValue();
        while (node != null && node.getParent() != null) {
            node = node.getParent();
        }
        return node.getGroupKey();
    }

    private ICategorization getFirstField() {
        ICategorization node = this.getValue();
        // Skips a single "-1" placeholder at the leaf by using its parent instead.
        return node.getId().equals("-1") ? node.getParent() : node;
    }

    public String getGroupName() {
        return this.getFirstField().getGroupName();
    }

    public String getNestedName() {
        ICategorization node = this.getFirstField();
        String result = node.getName();
        // Prepends ancestor names until it reaches the root or a parent whose id is "-1". For
        // example, Corolla under Toyota under a "-1" node gives "Toyota / Corolla".
        while (node.getParent() != null && !node.getParent().getId().equals("-1")) {
            node = node.getParent();
            result = node.getName() + " / " + result;
        }
        return result;
    }
}
