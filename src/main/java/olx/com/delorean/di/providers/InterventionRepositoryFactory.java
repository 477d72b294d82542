/*
 * Exposes an InterventionDbRepository as the InterventionRepository interface. Each get() asks the
 * provider for the database repository, passes it to module.bindInterventionRepository and
 * null-checks the result. The factory caches nothing, so sharing of the returned repository is
 * left to the provider and the module.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.chat.repository.InterventionDbRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;

public final class InterventionRepositoryFactory implements dagger.internal.Factory<InterventionRepository> {
    private final AppModule2 module;

    private final javax.inject.Provider<InterventionDbRepository> interventionDbRepository;

    public InterventionRepositoryFactory(AppModule2 module,
            javax.inject.Provider<InterventionDbRepository> interventionDbRepository) {
        assert module != null;
        this.module = module;
        assert interventionDbRepository != null;
        this.interventionDbRepository = interventionDbRepository;
    }

    @Override
    public InterventionRepository get() {
        return provideInterventionRepository();
    }

    public InterventionRepository provideInterventionRepository() {
        // A null from bindInterventionRepository becomes a NullPointerException carrying the
        // quoted message instead of a null return.
        return dagger.internal.Preconditions.checkNotNull(module.bindInterventionRepository(interventionDbRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static dagger.internal.Factory<InterventionRepository> create(AppModule2 module,
            javax.inject.Provider<InterventionDbRepository> interventionDbRepository) {
        return new InterventionRepositoryFactory(module, interventionDbRepository);
    }
}
