/*
 * Keeps saved searches in the shared multi-level SQLite DAO obtained from the context. Deletes and
 * saves pass straight through, and the query is chosen by whether an account id is given.
 */
package olx.com.delorean.services.savedsearch;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.database.SQLiteDeloreanBaseMultiLevelDAO;
import olx.com.delorean.domain.entity.search.SavedSearch;

public class SavedSearchDatabaseStorage implements SavedSearchStorage {

    private SQLiteDeloreanBaseAbstractDAO dao;

    public SavedSearchDatabaseStorage(Context context) {
        dao = SQLiteDeloreanBaseMultiLevelDAO.getInstance(context);
    }

    @Override
    public void delete(SavedSearch search) {
        dao.delete(search);
    }

    @Override
    public void save(SavedSearch search) {
        dao.saveOrUpdate(search);
    }

    @Override
    public List<SavedSearch> getSavedSearches(String accountId) {
        // A null or empty account id uses the DAO overload without an account; otherwise the id is
        // passed to the overload that takes one.
        if (TextUtils.isEmpty(accountId)) {
            return dao.getSavedSearch();
        }

        return dao.getSavedSearch(accountId);
    }


}
