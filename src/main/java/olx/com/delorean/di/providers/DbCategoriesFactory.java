/*
 * Supplies DbCategories by passing the Android Context from its provider to
 * DataModule.provideDbCategories on every get(), keeping no instance between calls.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.domain.categories.DbCategories;

public final class DbCategoriesFactory implements Factory<DbCategories> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DbCategoriesFactory(DataModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public DbCategories get() {
    // The context is fetched anew on each call. A null result from the module becomes a
    // NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideDbCategories(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbCategories> create(DataModule module, Provider<Context> contextProvider) {
    return new DbCategoriesFactory(module, contextProvider);
  }
}
