/*
 * Supplies the DynamicFormRepository binding by handing a DynamicFormNetwork from its provider to
 * DataModule.bindDynamicFormRepository each time get() is called.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.dynamicForm.repository.DynamicFormNetwork;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicFormRepositoryFactory implements Factory<DynamicFormRepository> {
  private final DataModule module;

  private final Provider<DynamicFormNetwork> dynamicFormNetworkProvider;

  public DynamicFormRepositoryFactory(
      DataModule module, Provider<DynamicFormNetwork> dynamicFormNetworkProvider) {
    // The asserts run only with assertions enabled. Without them, a null argument is stored and
    // the failure moves to get().
    assert module != null;
    this.module = module;
    assert dynamicFormNetworkProvider != null;
    this.dynamicFormNetworkProvider = dynamicFormNetworkProvider;
  }

  @Override public DynamicFormRepository get() {
    // No instance is cached here. Each call asks the provider again and rejects a null result with
    // a NullPointerException.
    return Preconditions.checkNotNull(
        module.bindDynamicFormRepository(dynamicFormNetworkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicFormRepository> create(
      DataModule module, Provider<DynamicFormNetwork> dynamicFormNetworkProvider) {
    return new DynamicFormRepositoryFactory(module, dynamicFormNetworkProvider);
  }
}
