/*
 * Supplies the application as android.app.Application by calling AppModule2.provideApplication on
 * each get() and passing the result through Preconditions.checkNotNull, which throws
 * NullPointerException with the given message if it is null.
 */
package olx.com.delorean.di.providers;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAndroidApplicationFactory implements Factory<Application> {
    private final AppModule2 module;
    
    public AppModule_ProvideAndroidApplicationFactory(AppModule2 module) {
        // This check runs only when Java assertions are enabled; otherwise a null module fails
        // later, at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Application get() {  
      return provideAndroidApplication();  
    }

    public Application provideAndroidApplication() {
        return Preconditions.checkNotNull(
                module.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(AppModule2 module) {  
        return new AppModule_ProvideAndroidApplicationFactory(module);  
    }
}
