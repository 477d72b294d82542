/*
 * Supplies a String computed by DataModule.getUnsubscribeUrl from one Boolean, which get() takes
 * from booleanProvider on each call.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Preconditions;

public final class BooleanStringFactory implements dagger.internal.Factory<String> {
  private final DataModule module;
  private final javax.inject.Provider<Boolean> booleanProvider;

  public BooleanStringFactory(DataModule module, javax.inject.Provider<Boolean> booleanProvider) {
    assert module != null;
    this.module = module;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public String get() {
    // A null String from the module is rejected with a NullPointerException, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(
        module.getUnsubscribeUrl(booleanProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(DataModule module, javax.inject.Provider<Boolean> booleanProvider) {
    return new BooleanStringFactory(module, booleanProvider);
  }
}
