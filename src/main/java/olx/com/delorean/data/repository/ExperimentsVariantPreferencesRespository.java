/*
 * Persists the variant chosen for each experiment in a private SharedPreferences file, keyed by
 * experiment type. Reads return the caller's default when a type has no stored variant. Writes and
 * the clear use apply(), which updates memory at once and writes to disk in the background.
 */
package olx.com.delorean.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import olx.com.delorean.domain.repository.ExperimentsVariantRepository;

public class ExperimentsVariantPreferencesRespository implements ExperimentsVariantRepository {

    private static final String EXPERIMENTS_VARIANT_PREFERENCES = "experiments_variants";

    private final SharedPreferences experimentsVariantPreferences;

    public ExperimentsVariantPreferencesRespository(Context context) {
        experimentsVariantPreferences = context.getSharedPreferences(EXPERIMENTS_VARIANT_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public String getExperimentVariant(String experimentType, String defaultVariant) {
        return experimentsVariantPreferences.getString(experimentType, defaultVariant);
    }

    @Override
    public void setExperimentVariant(String experimentType, String experimentVariant) {
        // Storing a variant for a type that already has one overwrites it.
        experimentsVariantPreferences.edit().putString(experimentType, experimentVariant).apply();
    }

    @Override
    public void clearExperimentVariants() {
        // Removes the variants of all types in the file, so every later read returns its default.
        experimentsVariantPreferences.edit().clear().apply();
    }
}
