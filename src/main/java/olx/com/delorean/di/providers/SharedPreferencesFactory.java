package olx.com.delorean.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies SharedPreferences through the module. Nothing is cached here, so every get() calls the
 * module method again.
 */
public final class SharedPreferencesFactory implements b.a.c_2<SharedPreferences> {
    private final AppModule2 module;

    private final javax.a.a_2<Context> context;

    public SharedPreferencesFactory(AppModule2 module, javax.a.a_2<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences();
    }

    public SharedPreferences provideSharedPreferences() {
        // The context is fetched on each call, not when the factory is built.
        return b.a.e_2.a(module.provideSharedPreferences(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.c_2<SharedPreferences> create(AppModule2 module, javax.a.a_2<Context> context) {
        return new SharedPreferencesFactory(module, context);
    }
}
