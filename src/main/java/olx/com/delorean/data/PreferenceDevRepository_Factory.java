/*
 * Dagger factory for PreferenceDevRepository. The repository takes no dependencies, so one static
 * factory instance is shared, and each get() returns a new repository.
 */
package olx.com.delorean.data;

import dagger.internal.Factory;

public final class PreferenceDevRepository_Factory implements Factory<PreferenceDevRepository> {
    private static final PreferenceDevRepository_Factory INSTANCE = new PreferenceDevRepository_Factory();

    @Override
    public PreferenceDevRepository get() {
        return new PreferenceDevRepository();
    }

    public static Factory<PreferenceDevRepository> create() {
        return INSTANCE;
    }
}
