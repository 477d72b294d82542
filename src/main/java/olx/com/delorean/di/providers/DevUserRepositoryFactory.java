/*
 * Turns a PreferenceDevRepository into the DevUserRepository interface. On every get() it fetches
 * the repository from its provider and passes it to module.bindDevUserRepository.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.PreferenceDevRepository;
import olx.com.delorean.domain.repository.DevUserRepository;

public final class DevUserRepositoryFactory implements dagger.internal.Factory<DevUserRepository> {
    private final AppModule2 module;

    /**
     * Held as a Provider rather than an instance, so the repository is resolved at each get() and
     * not at construction time.
     */
    private final javax.inject.Provider<PreferenceDevRepository> preferenceDevRepository;

    public DevUserRepositoryFactory(AppModule2 module,
            javax.inject.Provider<PreferenceDevRepository> preferenceDevRepository) {
        assert module != null;
        this.module = module;
        assert preferenceDevRepository != null;
        this.preferenceDevRepository = preferenceDevRepository;
    }

    @Override
    public DevUserRepository get() {
        return provideDevUserRepository();
    }

    public DevUserRepository provideDevUserRepository() {
        // If bindDevUserRepository returns null, checkNotNull throws a NullPointerException with
        // the quoted message.
        return dagger.internal.Preconditions.checkNotNull(module.bindDevUserRepository(preferenceDevRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor; both arguments must be non-null.
     */
    public static dagger.internal.Factory<DevUserRepository> create(AppModule2 module,
            javax.inject.Provider<PreferenceDevRepository> preferenceDevRepository) {
        return new DevUserRepositoryFactory(module, preferenceDevRepository);
    }
}
