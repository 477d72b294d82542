/*
 * Supplies AppPreferences to the injection graph from the module's provideAnalytics method,
 * calling it again on every get() with nothing cached. A null return fails with a
 * NullPointerException.
 */
package olx.com.delorean.di.providers;

public final class AppConfigFactory implements dagger.internal.Factory<olx.com.delorean.settings.AppPreferences> {
    private final AppModule2 module;

    public AppConfigFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public olx.com.delorean.settings.AppPreferences get() {
        return provideAppConfig();
    }

    public olx.com.delorean.settings.AppPreferences provideAppConfig() {
        return dagger.internal.Preconditions.checkNotNull(module.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, with the same assertion on the module.
     */
    public static dagger.internal.Factory<olx.com.delorean.settings.AppPreferences> create(AppModule2 module) {
        return new AppConfigFactory(module);
    }
}
