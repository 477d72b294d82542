/*
 * Builds the DefaultCategoriesProvider by calling DataModule.createDefaultCategoriesProvider with
 * a Context and a Gson taken from their providers, and fails fast if the module returns null.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.domain.categories.DefaultCategoriesProvider;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DefaultCategoriesProviderFactory implements Factory<DefaultCategoriesProvider> {
  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public DefaultCategoriesProviderFactory(DataModule module, Provider<Context> contextProvider,
                                          Provider<Gson> gsonProvider) {
    // The asserts guard the three arguments only when assertions are enabled. Otherwise a null
    // provider shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DefaultCategoriesProvider get() {
    // Context is fetched before Gson because Java evaluates arguments left to right, and each
    // get() asks both providers again.
    return Preconditions.checkNotNull(module.createDefaultCategoriesProvider(contextProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultCategoriesProvider> create(DataModule module, Provider<Context> contextProvider,
                                                          Provider<Gson> gsonProvider) {
    return new DefaultCategoriesProviderFactory(module, contextProvider, gsonProvider);
  }
}
