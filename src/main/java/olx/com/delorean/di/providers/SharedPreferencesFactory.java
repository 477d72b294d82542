/*
 * Supplies SharedPreferences from the module, which receives an Android Context obtained from its
 * provider on each get(). Nothing is cached, so every call asks the module again.
 */
package olx.com.delorean.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    private final AppModule2 module;

    private final javax.inject.Provider<Context> context;

    public SharedPreferencesFactory(AppModule2 module, javax.inject.Provider<Context> context) {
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
        // If provideSharedPreferences returns null, checkNotNull throws a NullPointerException
        // with the quoted message instead of returning null.
        return dagger.internal.Preconditions.checkNotNull(module.provideSharedPreferences(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<SharedPreferences> create(AppModule2 module, javax.inject.Provider<Context> context) {
        return new SharedPreferencesFactory(module, context);
    }
}
