package olx.com.delorean.network.responses;

/**
 * Implemented by responses that carry an ETag, which is read and written as a plain string.
 */
public interface IETag {
    String getETag();

    void setETag(String eTag);
}
