/*
 * Dagger factory that builds a DynamicFormConfigurationCacheImpl. Each get() takes a Context and a
 * Gson from the providers, constructs the cache, then runs the members injector on it before
 * returning it. The factory keeps no instance, so each get() makes a new cache unless the
 * component using it scopes it.
 */
package olx.com.delorean.data.dynamicForm.repository;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class DynamicFormConfigurationCacheImpl_Factory implements Factory<DynamicFormConfigurationCacheImpl> {
    private final MembersInjector<DynamicFormConfigurationCacheImpl>
            dynamicFormConfigurationCacheImplMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public DynamicFormConfigurationCacheImpl_Factory(
            MembersInjector<DynamicFormConfigurationCacheImpl>
                    dynamicFormConfigurationCacheImplMembersInjector, Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        this.dynamicFormConfigurationCacheImplMembersInjector =
                dynamicFormConfigurationCacheImplMembersInjector;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public DynamicFormConfigurationCacheImpl get() {
        // Member injection runs after the constructor returns, so the constructor must not depend
        // on any injected fields.
        return MembersInjectors.injectMembers(
                dynamicFormConfigurationCacheImplMembersInjector,
                new DynamicFormConfigurationCacheImpl(contextProvider.get(), gsonProvider.get()));
    }

    /**
     * Static creator used in place of the constructor; it only stores the injector and both
     * providers for later get() calls.
     */
    public static Factory<DynamicFormConfigurationCacheImpl> create(
            MembersInjector<DynamicFormConfigurationCacheImpl>
                    dynamicFormConfigurationCacheImplMembersInjector, Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        return new DynamicFormConfigurationCacheImpl_Factory(
                dynamicFormConfigurationCacheImplMembersInjector, contextProvider, gsonProvider);
    }
}
