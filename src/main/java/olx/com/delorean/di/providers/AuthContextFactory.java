/*
 * Supplies AuthContext from the module's no-argument provideAuthContext method, calling it again
 * on each get().
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.auth.AuthContext;

public final class AuthContextFactory implements dagger.internal.Factory<AuthContext> {
    private final AppModule2 module;

    public AuthContextFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AuthContext get() {
        return provideAuthContext();
    }

    public AuthContext provideAuthContext() {
        // checkNotNull turns a null return into a NullPointerException carrying the quoted
        // message, so callers never receive null from get().
        return dagger.internal.Preconditions.checkNotNull(module.provideAuthContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AuthContext> create(AppModule2 module) {
        return new AuthContextFactory(module);
    }
}
