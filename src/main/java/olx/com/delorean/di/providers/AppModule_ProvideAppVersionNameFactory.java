/*
 * Provides the app version name by calling AppModule2.provideAppVersionName with the application
 * taken from the provider on every get(). The package lookup there is repeated each time, since
 * nothing is cached here.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.application.DeloreanApplication;

public final class AppModule_ProvideAppVersionNameFactory implements Factory<String> {
    private final AppModule2 module;
    private final Provider<DeloreanApplication> applicationProvider;


    public AppModule_ProvideAppVersionNameFactory(
            AppModule2 module,
            Provider<DeloreanApplication> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public String get() {  
      return provideAppVersionName();  
    }

    /**
     * When the module catches NameNotFoundException it returns null, and checkNotNull turns that
     * into a NullPointerException carrying the message below.
     */
    public String provideAppVersionName() {
        return Preconditions.checkNotNull(
                module.provideAppVersionName(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppModule2 module, Provider<DeloreanApplication> applicationProvider) {  
        return new AppModule_ProvideAppVersionNameFactory(module, applicationProvider);  
    }
}
