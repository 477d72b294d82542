/*
 * Exposes LoginResourcesImpl as LoginResourcesRepository. On every get() it fetches the
 * implementation from loginDataSource, passes it through module.bindLoginResources and null-checks
 * what comes back.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.view.authentication.login.LoginResourcesImpl;

public final class LoginResourcesRepositoryFactory implements dagger.internal.Factory<LoginResourcesRepository> {
    private final AppModule2 module;

    private final javax.inject.Provider<LoginResourcesImpl> loginDataSource;

    public LoginResourcesRepositoryFactory(AppModule2 module,
            javax.inject.Provider<LoginResourcesImpl> loginDataSource) {
        assert module != null;
        this.module = module;
        // These asserts are skipped unless assertions are enabled. In that case a null provider
        // fails only when get() is called.
        assert loginDataSource != null;
        this.loginDataSource = loginDataSource;
    }

    @Override
    public LoginResourcesRepository get() {
        return provideLoginResourcesRepository();
    }

    public LoginResourcesRepository provideLoginResourcesRepository() {
        // The provider is resolved before the module call. A null result throws a
        // NullPointerException with the quoted message.
        return dagger.internal.Preconditions.checkNotNull(module.bindLoginResources(loginDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<LoginResourcesRepository> create(AppModule2 module,
            javax.inject.Provider<LoginResourcesImpl> loginDataSource) {
        return new LoginResourcesRepositoryFactory(module, loginDataSource);
    }
}
