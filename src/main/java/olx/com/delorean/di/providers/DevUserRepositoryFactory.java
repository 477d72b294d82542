package olx.com.delorean.di.providers;

import olx.com.delorean.data.PreferenceDevRepository;
import olx.com.delorean.domain.repository.DevUserRepository;

/**
 * Exposes the preference-backed dev repository as DevUserRepository. The factory stores only the
 * module and the source.
 */
public final class DevUserRepositoryFactory implements b.a.c_2<DevUserRepository> {
    private final AppModule2 module;

    private final javax.a.a_2<PreferenceDevRepository> preferenceDevRepository;

    public DevUserRepositoryFactory(AppModule2 module,
            javax.a.a_2<PreferenceDevRepository> preferenceDevRepository) {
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
        // The source is asked for its value on every call, and the module's bind result is
        // returned without caching.
        return b.a.e_2.a(module.bindDevUserRepository(preferenceDevRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.c_2<DevUserRepository> create(AppModule2 module,
            javax.a.a_2<PreferenceDevRepository> preferenceDevRepository) {
        return new DevUserRepositoryFactory(module, preferenceDevRepository);
    }
}
