/*
 * Dagger factory that builds a SavedSearchDatabaseStorage on each get() from the context its
 * provider returns. The storage then fetches the DAO instance for that context.
 */
package olx.com.delorean.services.savedsearch;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SavedSearchDatabaseStorageFactory implements Factory<SavedSearchDatabaseStorage> {
    private final Provider<Context> contextProvider;

    public SavedSearchDatabaseStorageFactory(Provider<Context> contextProvider) {
        // Checked only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SavedSearchDatabaseStorage get() {
        return new SavedSearchDatabaseStorage(contextProvider.get());
    }

    public static Factory<SavedSearchDatabaseStorage> create(Provider<Context> contextProvider) {
        return new SavedSearchDatabaseStorageFactory(contextProvider);
    }
}
