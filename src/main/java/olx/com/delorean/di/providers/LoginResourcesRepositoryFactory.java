package olx.com.delorean.di.providers;

import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.view.authentication.login.LoginResourcesImpl;

/**
 * Exposes LoginResourcesImpl as LoginResourcesRepository. The conversion to the interface type
 * happens in the module.
 */
public final class LoginResourcesRepositoryFactory implements b.a.c_2<LoginResourcesRepository> {
    private final AppModule2 module;

    private final javax.a.a_2<LoginResourcesImpl> loginDataSource;

    public LoginResourcesRepositoryFactory(AppModule2 module,
            javax.a.a_2<LoginResourcesImpl> loginDataSource) {
        assert module != null;
        this.module = module;
        assert loginDataSource != null;
        // Without assertions enabled, a null source is accepted here and fails only at get().
        this.loginDataSource = loginDataSource;
    }

    @Override
    public LoginResourcesRepository get() {
        return provideLoginResourcesRepository();
    }

    public LoginResourcesRepository provideLoginResourcesRepository() {
        // The source is fetched per call, and the module's result is returned as is.
        return b.a.e_2.a(module.bindLoginResources(loginDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.c_2<LoginResourcesRepository> create(AppModule2 module,
            javax.a.a_2<LoginResourcesImpl> loginDataSource) {
        return new LoginResourcesRepositoryFactory(module, loginDataSource);
    }
}
