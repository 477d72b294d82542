/*
 * Node in a tree of category attribute values. Each node holds its children both as an ordered
 * list and as a map keyed by child id, and setChildren links every child back to this node as its
 * parent. Walking up through parents and down through first children yields the group keys a
 * selection touches. A fake node with id "-1" stands for an attribute without a real value.
 */
package olx.com.delorean.domain.entity.category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AttributeValue implements ICategorization {
    private static final int EMPTY_DISPLAY_ORDER = 0;
    /**
     * Id given to placeholder nodes; isValid and getAllAffectedAttributes treat nodes with this id
     * specially.
     */
    public static final String FAKE_ATTRIBUTE = "-1";
    private final String id;
    private final String name;
    private final String groupName;
    private final String groupKey;
    private ICategorization parent;
    private final int displayOrder;
    private final String parentId;
    private List<AttributeValue> values;
    private Map<String, AttributeValue> valuesMap;

    /**
     * Public mutable statics, so changing them alters what getMaxPhotos and getMinPhotos return on
     * every node.
     */
    public static int MAX_DEFAULT_SELECTED_PHOTOS = 8;
    public static int MIN_DEFAULT_SELECTED_PHOTOS = 1;

    public AttributeValue(String id, String name, String groupName, String groupKey, String parentId, int displayOrder, List<AttributeValue> values) {
        this.id = id;
        this.name = name;
        this.groupName = groupName;
        this.groupKey = groupKey;
        this.parentId = parentId;
        this.displayOrder = displayOrder;
        setChildren(values);
    }

    /**
     * The id argument becomes the node's name and group name, while its own id is FAKE_ATTRIBUTE;
     * the node starts with an empty child list.
     */
    public static AttributeValue createFakeAttribute(String id, String groupKey, String parentId) {
        return new AttributeValue(FAKE_ATTRIBUTE, id, id, groupKey, parentId, EMPTY_DISPLAY_ORDER, new ArrayList<AttributeValue>());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new list, so changes to it leave this node's children untouched; it requires that
     * children were set to a non-null list.
     */
    public List<ICategorization> getChildren() {
        return new ArrayList<ICategorization>(values);
    }

    public AttributeValue getChild(String attributeId) {
        if (!hasChild(attributeId)) return null;
        return valuesMap.get(attributeId);
    }

    public String getGroupName() {
        return groupName;
    }

    public ICategorization getParent() {
        return parent;
    }

    public void setParent(ICategorization parent) {
        this.parent = parent;
    }

    /**
     * Yields groupKey and id joined by a colon, for example "make:12".
     */
    public String getApiKeyValue() {
        return toString();
    }

    public String getGroupKey() {
        return groupKey;
    }

    /**
     * Skips the first child when it shares this node's group key and a second child exists. For
     * example, children with group keys [make, model] under a "make" node give "model", while a
     * single child keyed "make" gives "make".
     */
    public String getChildrenGroupKey() {
        if (values == null || values.size() == 0) return null;
        if (values.get(0).groupKey.equals(groupKey) && values.size() > 1) {
            return values.get(1).groupKey;
        } else {
            return values.get(0).groupKey;
        }
    }

    public int displayOrder() {
        return displayOrder;
    }

    /**
     * Builds a new object on each call from the shared default of 8 for both c2c and b2c;
     * getMinPhotos does the same with 1.
     */
    @Override
    public MaxPhotos getMaxPhotos() {
        MaxPhotos.Builder builder = new MaxPhotos.Builder();
        builder.setC2c(MAX_DEFAULT_SELECTED_PHOTOS);
        builder.setB2c(MAX_DEFAULT_SELECTED_PHOTOS);
        return builder.build();
    }

    @Override
    public MinPhotos getMinPhotos() {
        MinPhotos.Builder builder = new MinPhotos.Builder();
        builder.setC2c(MIN_DEFAULT_SELECTED_PHOTOS);
        builder.setB2c(MIN_DEFAULT_SELECTED_PHOTOS);
        return builder.build();

    }

    @Override
    public boolean hasIcon() {
        return false;
    }

    @Override
    public String getAttributeId() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String toString() {
        return groupKey + ":" + id;
    }

    /**
     * Keeps the list order for getChildren and fills the id map used by hasChild and getChild.
     * When two children share an id, the later one wins in the map but both remain in the list.
     */
    public void setChildren(List<AttributeValue> values) {
        this.values = values;
        if (values != null) {
            valuesMap = new HashMap<String, AttributeValue>(values.size());
            for (AttributeValue attributeValue : values) {
                attributeValue.setParent(this);
                valuesMap.put(attributeValue.getId(), attributeValue);
            }
        }
    }

    public boolean isValid() {
        if (FAKE_ATTRIBUTE.equals(getId())) return false;
        else return true;
    }

    public boolean hasChild(String attributeValueId) {
        if (valuesMap == null) return false;
        return valuesMap.containsKey(attributeValueId);
    }

    /**
     * Collects this node's group key, the key of every ancestor, and the keys down the first-child
     * chain. A fake node has no children, so it starts the downward walk from its parent's first
     * child; this cast needs that parent to be an AttributeValue.
     */
    public Set<String> getAllAffectedAttributes() {
        Set<String> affectedAttributes = new HashSet<String>();
        affectedAttributes.add(groupKey);
        ICategorization parent = getParent();
        while (parent != null) {
            affectedAttributes.add(parent.getGroupKey());
            parent = parent.getParent();
        }
        AttributeValue child;
        if (FAKE_ATTRIBUTE.equals(id)) {
            child = ((AttributeValue) getParent()).getFirstChild();
        } else {
            child = getFirstChild();
        }
        while (child != null) {
            affectedAttributes.add(child.getGroupKey());
            child = child.getFirstChild();
        }
        return affectedAttributes;
    }

    /**
     * Uses the same skip rule as getChildrenGroupKey, returning the node itself instead of its
     * group key.
     */
    private AttributeValue getFirstChild() {
        if (values == null || values.size() == 0) return null;
        if (values.get(0).groupKey.equals(groupKey) && values.size() > 1) {
            return values.get(1);
        } else {
            return values.get(0);
        }
    }

    /**
     * Descends through the last child at each level and records each group name, so this node's
     * own group name is not included. A leaf returns an empty list.
     */
    public List<String> getAllLevelsNames() {
        List<String> names = new ArrayList<String>();
        AttributeValue attributeValue = this;
        while (attributeValue != null && attributeValue.values != null && attributeValue.values.size() > 0) {
            attributeValue = attributeValue.values.get(attributeValue.values.size() - 1);
            names.add(attributeValue.groupName);
        }
        return names;
    }
}
