package olx.com.delorean.di.providers;

import olx.com.delorean.data.chat.repository.InterventionDbRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;

/**
 * Exposes InterventionDbRepository as InterventionRepository through the module's bind method.
 */
public final class InterventionRepositoryFactory implements b.a.c_2<InterventionRepository> {
    private final AppModule2 module;

    private final javax.a.a_2<InterventionDbRepository> interventionDbRepository;

    public InterventionRepositoryFactory(AppModule2 module,
            javax.a.a_2<InterventionDbRepository> interventionDbRepository) {
        assert module != null;
        this.module = module;
        assert interventionDbRepository != null;
        // With assertions disabled, a null source is stored and fails only at the first get().
        this.interventionDbRepository = interventionDbRepository;
    }

    @Override
    public InterventionRepository get() {
        return provideInterventionRepository();
    }

    public InterventionRepository provideInterventionRepository() {
        // The database repository is fetched per call. This factory keeps no instance, so repeated
        // get() calls may yield distinct objects.
        return b.a.e_2.a(module.bindInterventionRepository(interventionDbRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.c_2<InterventionRepository> create(AppModule2 module,
            javax.a.a_2<InterventionDbRepository> interventionDbRepository) {
        return new InterventionRepositoryFactory(module, interventionDbRepository);
    }
}
