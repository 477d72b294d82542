/*
 * Reads and saves Etag entities keyed by an int type; ETAG_HEADER holds the header name as a
 * shared constant.
 */
package olx.com.delorean.domain.repository;

import olx.com.delorean.domain.entity.Etag;

public interface ETagRepository {

    String ETAG_HEADER = "etag";

    Etag getEtagByType(int type);

    String getEtagValueByType(int type);

    void saveEtag(Etag etag);

}
