package olx.com.delorean.domain.entity.ad;

/**
 * Where a draft or one of its photos stands in the posting process.
 */
public enum Status {
    PENDING, POSTING, OK, NETWORK_ERROR, VALIDATION_ERROR
}
