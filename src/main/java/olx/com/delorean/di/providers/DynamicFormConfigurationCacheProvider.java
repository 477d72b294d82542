/*
 * Supplies the DynamicFormConfigurationCache interface by getting a
 * DynamicFormConfigurationCacheImpl from its provider and passing it to the module's
 * bindDynamicFormConfigurationCache. The provider and the module are captured once. Each get()
 * gets the implementation again, binds it and rejects a null result, so injection sites only ever
 * see the interface type.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.dynamicForm.repository.DynamicFormConfigurationCacheImpl;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;

public final class DynamicFormConfigurationCacheProvider implements Factory<DynamicFormConfigurationCache> {
  private final AppModule2 module;

  private final Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheImplProvider;

  /**
   * Both asserts guard references that get() dereferences later. With assertions disabled, a null
   * here would only show up on the first get().
   */
  public DynamicFormConfigurationCacheProvider(AppModule2 module,
      Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheImplProvider) {
    assert module != null;
    this.module = module;
    assert dynamicFormConfigurationCacheImplProvider != null;
    this.dynamicFormConfigurationCacheImplProvider = dynamicFormConfigurationCacheImplProvider;
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null.
   */
  @Override public DynamicFormConfigurationCache get() {
    return Preconditions.checkNotNull(
        module.bindDynamicFormConfigurationCache(dynamicFormConfigurationCacheImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicFormConfigurationCache> create(AppModule2 module,
      Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheImplProvider) {
    return new DynamicFormConfigurationCacheProvider(module, dynamicFormConfigurationCacheImplProvider);
  }
}
