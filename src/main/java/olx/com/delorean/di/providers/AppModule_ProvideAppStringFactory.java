/*
 * Produces the user agent string: get() pulls the app string from the injected provider, passes it
 * to AppModule2.provideUserAgent and null-checks the result, so an app string of "7.1" yields
 * "android 7.1". Because provideUserAgent concatenates, a null app string gives "android null"
 * rather than failing the check.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppStringFactory implements Factory<String>  {
    private final AppModule2 module;
    private final Provider<String> stringProvider;


    public AppModule_ProvideAppStringFactory(
            AppModule2 module,
            Provider<String> stringProvider) {
        assert module != null;
        this.module = module;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
    }

    @Override
    public String get() {  
      return provideAppString();  
    }

    public String provideAppString() {
        return Preconditions.checkNotNull(
                module.provideUserAgent(stringProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppModule2 module, Provider<String> stringProvider) {
        return new AppModule_ProvideAppStringFactory(module, stringProvider);
    }
}
