/*
 * Splits attribute groups into four lists by context: base, search, posting and search landing;
 * any list may be null.
 */
package olx.com.delorean.domain.entity.category;

import java.util.List;

public class ParamsDefinitionsEntity {
    public List<AttributeGroupEntity> base;
    public List<AttributeGroupEntity> search;
    public List<AttributeGroupEntity> posting;
    public List<AttributeGroupEntity> searchLanding;
}
