package olx.com.delorean.di.providers;

import olx.com.delorean.UiPostExecutionThread;
import olx.com.delorean.domain.executor.PostExecutionThread;

/**
 * Supplies PostExecutionThread from UiPostExecutionThread. The module chooses how the UI thread
 * executor is exposed.
 */
public final class PostExecutionThreadFactory implements b.a.c_2<PostExecutionThread> {
    private final AppModule2 module;

    private final javax.a.a_2<UiPostExecutionThread> executor;

    public PostExecutionThreadFactory(AppModule2 module,
            javax.a.a_2<UiPostExecutionThread> executor) {
        assert module != null;
        this.module = module;
        assert executor != null;
        // A null executor source passes when assertions are disabled and fails at the first get().
        this.executor = executor;
    }

    @Override
    public PostExecutionThread get() {
        return providePostExecutionThread();
    }

    public PostExecutionThread providePostExecutionThread() {
        // The executor is fetched on each call rather than held by this factory.
        return b.a.e_2.a(module.providePostExecutionThread(executor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.c_2<PostExecutionThread> create(AppModule2 module,
            javax.a.a_2<UiPostExecutionThread> executor) {
        return new PostExecutionThreadFactory(module, executor);
    }
}
