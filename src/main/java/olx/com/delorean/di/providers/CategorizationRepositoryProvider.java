/*
 * Supplies a CategorizationRepository for injection by taking a SQLiteDeloreanBaseAbstractDAO from
 * its provider and passing it to the module's bindCategorizationRepository. The module and the DAO
 * provider are fixed at construction. Each get() call asks the DAO provider again and then the
 * module, so whether instances are shared depends on those two and not on this class.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.domain.repository.CategorizationRepository;

public final class CategorizationRepositoryProvider implements Factory<CategorizationRepository> {
  private final AppModule2 module;

  private final Provider<SQLiteDeloreanBaseAbstractDAO> daoProvider;

  public CategorizationRepositoryProvider(AppModule2 module,
      Provider<SQLiteDeloreanBaseAbstractDAO> daoProvider) {
    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below,
   * so null never reaches the injection site.
   */
  @Override public CategorizationRepository get() {
    return Preconditions.checkNotNull(
        module.bindCategorizationRepository(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategorizationRepository> create(AppModule2 module,
      Provider<SQLiteDeloreanBaseAbstractDAO> daoProvider) {
    return new CategorizationRepositoryProvider(module, daoProvider);
  }
}
