/*
 * Defines a categorization node that links to its parent and children and carries group and API
 * key values, a display order and photo-count limits. Extending Serializable means an
 * implementation's fields must also be serializable for Java serialization to succeed.
 */
package olx.com.delorean.domain.entity.category;

import java.io.Serializable;
import java.util.List;

public interface ICategorization extends Serializable {
    String getId();

    String getName();

    String getIcon();

    List<ICategorization> getChildren();

    boolean hasIcon();

    String getGroupKey();

    String getApiKeyValue();

    String getGroupName();

    int displayOrder();

    String getAttributeId();

    ICategorization getParent();

    MinPhotos getMinPhotos();

    MaxPhotos getMaxPhotos();
}
