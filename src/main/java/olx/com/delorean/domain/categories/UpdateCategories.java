/*
 * Refreshes the stored categorization definitions. It asks FetchCategories for a response and then
 * takes one of three paths. If nothing came back and the store is empty, it falls back to the
 * bundled defaults from DefaultCategoriesProvider. If a newer response came back, it saves that
 * through DbCategories. In every other case it only logs a failure.
 */
package olx.com.delorean.domain.categories;

import olx.com.delorean.domain.entity.category.CategorizationResponseEntity;
import olx.com.delorean.domain.repository.LogService;

public class UpdateCategories {
    private static final String TAG = UpdateCategories.class.getSimpleName();

    private final FetchCategories fetchCategories;
    private final DbCategories dbCategories;
    private final DefaultCategoriesProvider defaultCategoriesProvider;
    private LogService logService;

    public UpdateCategories(FetchCategories fetchCategories, DbCategories dbCategories,
                            DefaultCategoriesProvider defaultCategoriesProvider, LogService logService) {
        this.fetchCategories = fetchCategories;
        this.dbCategories = dbCategories;
        this.defaultCategoriesProvider = defaultCategoriesProvider;
        this.logService = logService;
    }

    public void updateCategories() {

        CategorizationResponseEntity response = fetchCategories.updateCategories();

        // Defaults are written only when the fetch returned null and DbCategories holds nothing,
        // so categories that are already stored are never overwritten by the bundled file.
        if (response == null && !dbCategories.hasCategories()) {
            writeDefaultCategories();
        } else if (response != null && !response.isAlreadyLastVersion()) {
            // An empty top-category list is reported to the log service as an exception, but the
            // response is still saved in the next step.
            if (response.getMetadata().topCategories.size() == 0) {
                logService.logException(new Exception("Empty top_categories"));
            }
            writeNewCategories(response);
        } else {
            logService.log(6, TAG, "Failed updating categories");
        }
    }

    private void writeDefaultCategories() {
        logService.log(6, TAG, "Updating categories from file");
        CategorizationResponseEntity defaultResponse = defaultCategoriesProvider.provide();
        // A null default response leaves the store as it was, so the categories can stay empty
        // after this call.
        if (defaultResponse != null) {
            dbCategories.saveOrUpdateCategorizationResponse(defaultResponse);
        }
    }

    private void writeNewCategories(CategorizationResponseEntity response) {
        dbCategories.saveOrUpdateCategorizationResponse(response);
        logService.log(6, TAG, "Success getting Categorization definitions");
    }
}
