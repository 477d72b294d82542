/*
 * Makes a JobExecutor available as ThreadExecutor: each get() asks the executor provider for an
 * instance and returns it through AppModule2.bindThreadExecutor and a null check. This factory
 * holds no instance, so sharing one executor depends on the provider supplied to create.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.executor.JobExecutor;
import olx.com.delorean.domain.executor.ThreadExecutor;

public final class AppModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor>  {
    private final AppModule2 module;
    private final Provider<JobExecutor> executorProvider;


    public AppModule_ProvideThreadExecutorFactory(
            AppModule2 module,
            Provider<JobExecutor> executorProvider) {
        assert module != null;
        this.module = module;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
    }

    @Override
    public ThreadExecutor get() {  
        return provideThreadExecutor();
    }

    public ThreadExecutor provideThreadExecutor() {
        return Preconditions.checkNotNull(
                module.bindThreadExecutor(executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used instead of the constructor; it performs no checks of its own beyond
     * the constructor's asserts.
     */
    public static Factory<ThreadExecutor> create(AppModule2 module, Provider<JobExecutor> executorProvider) {
        return new AppModule_ProvideThreadExecutorFactory(module, executorProvider);
    }
}
