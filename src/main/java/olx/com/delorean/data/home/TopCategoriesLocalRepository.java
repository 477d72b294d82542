/*
 * Keeps a top-categories list as JSON text in the private "panamera_preferences" SharedPreferences
 * file, under a key that ends with the current country's ISO code, so each country has its own
 * saved list. saveTopCategories writes the JSON, or deletes the key when given null. The two
 * readers differ when nothing is stored: getTopCategories emits an empty list, while
 * getTopCategory throws. Each parse or write builds a new Gson instance.
 */
package olx.com.delorean.data.home;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.repository.datasource.PreferenceDataSource;
import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.searchexp.entity.TopCategories;
import olx.com.delorean.domain.searchexp.entity.TopCategory;

@Instrumented
public class TopCategoriesLocalRepository extends PreferenceDataSource implements TopCategoryRepository {

    private static final String PANAMERA_PREFERENCES = "panamera_preferences";
    /**
     * Not final, because the constructor adds the country suffix. With ISO code "IN" the key
     * becomes "top_categories_IN".
     */
    private String TOP_CATEGORIES = "top_categories";


    public TopCategoriesLocalRepository(Context context, Gson gson, CountryRepository countryRepository) {
        super(context.getSharedPreferences(PANAMERA_PREFERENCES, Context.MODE_PRIVATE), gson);
        // The country is read once, at construction. If the country changes later, this instance
        // keeps using the old key.
        TOP_CATEGORIES += "_" + countryRepository.getCountry().getIsoCode();
    }

    @Override
    public Observable<TopCategories> getTopCategories() {
        TopCategories topCategories = new TopCategories();
        // A null default means nothing has been saved yet, or the key was removed.
        String categoriesString = getStringPreference(TOP_CATEGORIES, null);
        if (categoriesString != null) {
            // The stored text is parsed as a TopCategories object, and each entry is copied into
            // the new container.
            Type listToken = new TypeToken<TopCategories>() {
            }.getType();
            TopCategories storedCategories = (TopCategories) GsonInstrumentation.fromJson(new Gson(), categoriesString, listToken);
            for (TopCategory topCategory : storedCategories.getTopCategories()) {
                topCategories.getTopCategories().add(topCategory);
            }
        }
        // When nothing is stored, this emits an empty TopCategories and does not fail.
        return Observable.just(topCategories);
    }

    @Override
    public void saveTopCategories(TopCategories topCategories) {
        if (topCategories != null) {
            setStringPreference(TOP_CATEGORIES, GsonInstrumentation.toJson(new Gson(), topCategories));
        } else {
            // Removing the key makes later reads see "nothing stored". The next getTopCategory
            // then throws instead of returning stale data.
            sharedPreferences.edit().remove(TOP_CATEGORIES).apply();
        }
    }

    /**
     * The thrown exception signals that there is no cached copy. TopCategoryDataRepository uses it
     * to fall through to building the list from the category tree.
     */
    public TopCategories getTopCategory() throws Exception {
        String topCategory = getStringPreference(TOP_CATEGORIES, null);
        if (topCategory == null) {
            throw new Exception("No local storage for Top Categories");
        }
        Type topCategoryType = new TypeToken<TopCategories>() {
        }.getType();

        return GsonInstrumentation.fromJson(new Gson(), topCategory, topCategoryType);
    }
}
