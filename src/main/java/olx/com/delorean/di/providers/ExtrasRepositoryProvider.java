/*
 * Supplies an ExtrasRepository by taking an ExtrasDbRepository from its provider and passing it to
 * the module's bindExtrasRepository. The module and the provider are fixed at construction, and
 * each get() gets the database repository again before binding it.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.chat.repository.ExtrasDbRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;

public final class ExtrasRepositoryProvider implements Factory<ExtrasRepository> {
  private final AppModule2 module;

  private final Provider<ExtrasDbRepository> extrasDbRepositoryProvider;

  public ExtrasRepositoryProvider(AppModule2 module,
      Provider<ExtrasDbRepository> extrasDbRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert extrasDbRepositoryProvider != null;
    this.extrasDbRepositoryProvider = extrasDbRepositoryProvider;
  }

  /**
   * A null result from bindExtrasRepository is not returned; checkNotNull throws a
   * NullPointerException with the message below.
   */
  @Override public ExtrasRepository get() {
    return Preconditions.checkNotNull(
        module.bindExtrasRepository(extrasDbRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExtrasRepository> create(AppModule2 module,
      Provider<ExtrasDbRepository> extrasDbRepositoryProvider) {
    return new ExtrasRepositoryProvider(module, extrasDbRepositoryProvider);
  }
}
