/*
 * Returns the brand string from AppModule2.provideBrandName, a fixed literal, through a null check
 * that cannot fail for that literal; each get() calls the module again.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBrandNameFactory implements Factory<String>  {
    private final AppModule2 module;

    public AppModule_ProvideBrandNameFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideBrandName();
    }

    public String provideBrandName() {
        return Preconditions.checkNotNull(module.provideBrandName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppModule2 module) {
        return new AppModule_ProvideBrandNameFactory(module);
    }
}
