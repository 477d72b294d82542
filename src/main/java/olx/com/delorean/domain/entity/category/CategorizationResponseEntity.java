/*
 * API response carrying a category list with category metadata, plus a flag that callers set and
 * that defaults to false; the second constructor fills only the metadata.
 */
package olx.com.delorean.domain.entity.category;

import java.util.List;

import olx.com.delorean.domain.entity.ApiMetadataResponse;

public class CategorizationResponseEntity extends ApiMetadataResponse<List<CategoryEntity>,CategoryMetadataEntity> {

    private boolean isAlreadyLastVersion = false;

    public CategorizationResponseEntity() {
    }

    public CategorizationResponseEntity(CategoryMetadataEntity metadata) {
        this.metadata = metadata;
    }

    public void setAlreadyLastVersion(boolean isAlreadyLastVersion) {
        this.isAlreadyLastVersion = isAlreadyLastVersion;
    }

    public boolean isAlreadyLastVersion() {
        return isAlreadyLastVersion;
    }
}
