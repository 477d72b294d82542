/*
 * Dagger factory for DynamicFormNetwork: each get() takes a client and a cache from the providers
 * and passes them to the constructor. It runs no members injector and keeps no instance, so
 * whether callers share one repository depends on the component that uses it.
 */
package olx.com.delorean.data.dynamicForm.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.dynamicForm.contract.DynamicFormClient;

public final class DynamicFormNetwork_Factory implements Factory<DynamicFormNetwork> {
    private final Provider<DynamicFormClient> dynamicFormClientProvider;
    private final Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheProvider;

    public DynamicFormNetwork_Factory(Provider<DynamicFormClient> dynamicFormClientProvider, Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheProvider) {
        this.dynamicFormClientProvider = dynamicFormClientProvider;
        this.dynamicFormConfigurationCacheProvider = dynamicFormConfigurationCacheProvider;
    }

    @Override
    public DynamicFormNetwork get() {
        return new DynamicFormNetwork(dynamicFormClientProvider.get() , dynamicFormConfigurationCacheProvider.get());
    }

    /**
     * Static creator that only wraps the two providers for later get() calls.
     */
    public static Factory<DynamicFormNetwork> create(Provider<DynamicFormClient> dynamicFormClientProvider, Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheProvider) {
        return new DynamicFormNetwork_Factory(dynamicFormClientProvider, dynamicFormConfigurationCacheProvider);
    }
}
