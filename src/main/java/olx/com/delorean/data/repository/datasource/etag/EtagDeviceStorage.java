/*
 * Stores and reads ETag records through the SQLite DAO, keyed by an integer type;
 * getEtagValueByType reduces a record to its string value.
 */
package olx.com.delorean.data.repository.datasource.etag;

import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.domain.entity.Etag;
import olx.com.delorean.domain.repository.ETagRepository;

public class EtagDeviceStorage implements ETagRepository {

    SQLiteDeloreanBaseAbstractDAO dao;

    public EtagDeviceStorage(SQLiteDeloreanBaseAbstractDAO dao) {
        this.dao = dao;
    }

    @Override
    public void saveEtag(Etag etag) {
        dao.saveOrUpdateEtag(etag);
    }

    @Override
    public String getEtagValueByType(int etagType) {
        Etag etag = getEtagByType(etagType);
        // A missing record yields null instead of an exception.
        if (etag != null) {
            return etag.getEtag();
        }
        return null;
    }

    @Override
    public Etag getEtagByType(int typeEtag) {
        return dao.getEtagByType(typeEtag);
    }
}
