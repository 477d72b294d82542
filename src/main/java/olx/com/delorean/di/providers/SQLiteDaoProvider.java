/*
 * Supplies a SQLiteDeloreanBaseAbstractDAO by passing a Context from its provider to the module's
 * provideDatabase. A Provider<Context> such as ContextProvider can feed it, and its DAO is the
 * type that CategorizationRepositoryProvider consumes.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;

public final class SQLiteDaoProvider implements Factory<SQLiteDeloreanBaseAbstractDAO> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  public SQLiteDaoProvider(AppModule2 module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks for the Context again and then the module. A null DAO throws a
   * NullPointerException with the message below.
   */
  @Override public SQLiteDeloreanBaseAbstractDAO get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteDeloreanBaseAbstractDAO> create(AppModule2 module,
      Provider<Context> contextProvider) {
    return new SQLiteDaoProvider(module, contextProvider);
  }
}
