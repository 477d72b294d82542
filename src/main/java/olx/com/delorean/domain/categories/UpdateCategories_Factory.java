/*
 * Dagger factory for UpdateCategories. It holds one Provider per constructor dependency. Each
 * get() asks all four providers for an instance and passes them, in constructor order, to a new
 * UpdateCategories. The static create() wraps the same four providers and returns the result as a
 * Factory.
 */
package olx.com.delorean.domain.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.LogService;

public final class UpdateCategories_Factory implements Factory<UpdateCategories> {
    private final Provider<FetchCategories> fetchCategoriesProvider;

    private final Provider<DbCategories> dbCategoriesProvider;

    private final Provider<DefaultCategoriesProvider> defaultCategoriesProvider;

    private final Provider<LogService> logServiceProvider;

    public UpdateCategories_Factory(
            Provider<FetchCategories> fetchCategoriesProvider,
            Provider<DbCategories> dbCategoriesProvider,
            Provider<DefaultCategoriesProvider> defaultCategoriesProvider,
            Provider<LogService> logServiceProvider) {
        this.fetchCategoriesProvider = fetchCategoriesProvider;
        this.dbCategoriesProvider = dbCategoriesProvider;
        this.defaultCategoriesProvider = defaultCategoriesProvider;
        this.logServiceProvider = logServiceProvider;
    }

    @Override
    public UpdateCategories get() {
        // Every call builds a new UpdateCategories. Whether its dependencies are shared between
        // calls depends only on what each Provider returns from get().
        return new UpdateCategories(
                fetchCategoriesProvider.get(),
                dbCategoriesProvider.get(),
                defaultCategoriesProvider.get(),
                logServiceProvider.get());
    }

    /**
     * Does the same as the constructor but returns the result as the Factory interface, so callers
     * depend only on Factory<UpdateCategories>.
     */
    public static Factory<UpdateCategories> create(
            Provider<FetchCategories> fetchCategoriesProvider,
            Provider<DbCategories> dbCategoriesProvider,
            Provider<DefaultCategoriesProvider> defaultCategoriesProvider,
            Provider<LogService> logServiceProvider) {
        return new UpdateCategories_Factory(
                fetchCategoriesProvider,
                dbCategoriesProvider,
                defaultCategoriesProvider,
                logServiceProvider);
    }
}
