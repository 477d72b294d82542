/*
 * Exposes UiPostExecutionThread as the PostExecutionThread interface. Each get() takes the
 * implementation from the executor provider, passes it to module.bindPostExecutionThread and
 * returns the null-checked result. The factory keeps no instance of its own, so whether callers
 * share one thread object is decided by the provider and the module.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.UiPostExecutionThread;
import olx.com.delorean.domain.executor.PostExecutionThread;

public final class PostExecutionThreadFactory implements dagger.internal.Factory<PostExecutionThread> {
    private final AppModule2 module;

    private final javax.inject.Provider<UiPostExecutionThread> executor;

    public PostExecutionThreadFactory(AppModule2 module,
            javax.inject.Provider<UiPostExecutionThread> executor) {
        assert module != null;
        this.module = module;
        assert executor != null;
        this.executor = executor;
    }

    @Override
    public PostExecutionThread get() {
        return providePostExecutionThread();
    }

    public PostExecutionThread providePostExecutionThread() {
        // A null from the module throws a NullPointerException here instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(module.bindPostExecutionThread(executor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<PostExecutionThread> create(AppModule2 module,
            javax.inject.Provider<UiPostExecutionThread> executor) {
        return new PostExecutionThreadFactory(module, executor);
    }
}
