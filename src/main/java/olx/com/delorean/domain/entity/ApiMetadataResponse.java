package olx.com.delorean.domain.entity;

/**
 * A server answer with a "data" payload and a "metadata" block.
 */
public class ApiMetadataResponse<T, M> extends ApiDataResponse<T> {

    protected M metadata;

    public M getMetadata() {
        return metadata;
    }
}
