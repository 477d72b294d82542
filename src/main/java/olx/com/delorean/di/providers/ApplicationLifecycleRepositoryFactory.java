/*
 * Builds an ApplicationLifecycleRepository by taking the application and the log service from
 * their providers and handing both to the module. Nothing is cached here, so every get() asks both
 * providers again and calls the module again. Whether the same instance comes back depends on
 * those providers and the module.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.LogService;

public final class ApplicationLifecycleRepositoryFactory implements dagger.internal.Factory<ApplicationLifecycleRepository> {
    private final AppModule2 module;

    private final javax.inject.Provider<DeloreanApplication> application;

    private final javax.inject.Provider<LogService> logService;

    public ApplicationLifecycleRepositoryFactory(AppModule2 module, javax.inject.Provider<DeloreanApplication> application,
            javax.inject.Provider<LogService> logService) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored here and fails later, at the first get().
        assert module != null;
        this.module = module;
        assert application != null;
        this.application = application;
        assert logService != null;
        this.logService = logService;
    }

    @Override
    public ApplicationLifecycleRepository get() {
        return provideApplicationLifecycleRepository();
    }

    public ApplicationLifecycleRepository provideApplicationLifecycleRepository() {
        // Java evaluates arguments left to right, so the application provider is asked before the
        // log service provider.
        return dagger.internal.Preconditions.checkNotNull(module.provideApplicationLifecycleRepository(application.get(), logService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ApplicationLifecycleRepository> create(AppModule2 module,
            javax.inject.Provider<DeloreanApplication> application, javax.inject.Provider<LogService> logService) {
        return new ApplicationLifecycleRepositoryFactory(module, application, logService);
    }
}
