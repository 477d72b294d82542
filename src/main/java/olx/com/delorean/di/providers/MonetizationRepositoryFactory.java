/*
 * Supplies MonetizationRepository by passing an Android Context and a MonetizationClient to
 * DataModule.createMonetizationRepository. Both providers are stored at construction and read in
 * that order on each get(). No repository is cached here.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.MonetizationClient;
import olx.com.delorean.domain.repository.MonetizationRepository;

public final class MonetizationRepositoryFactory implements Factory<MonetizationRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MonetizationClient> monetizationClientProvider;

  public MonetizationRepositoryFactory(DataModule module,
      Provider<Context> contextProvider,
      Provider<MonetizationClient> monetizationClientProvider) {
    // These are Java asserts, effective only when assertions are enabled. Otherwise a null
    // provider fails later inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert monetizationClientProvider != null;
    this.monetizationClientProvider = monetizationClientProvider;
  }

  @Override public MonetizationRepository get() {
    // Preconditions.checkNotNull throws NullPointerException with the message below if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.createMonetizationRepository(contextProvider.get(), monetizationClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonetizationRepository> create(DataModule module,
      Provider<Context> contextProvider,
      Provider<MonetizationClient> monetizationClientProvider) {
    return new MonetizationRepositoryFactory(module, contextProvider, monetizationClientProvider);
  }
}
