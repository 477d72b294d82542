/*
 * Dagger factory that wraps a DAO provider and creates an EtagDeviceStorage from it.
 */
package olx.com.delorean.data.repository.datasource.etag;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;

public final class EtagDeviceStorage_Factory implements Factory<EtagDeviceStorage> {
  private final Provider<SQLiteDeloreanBaseAbstractDAO> daoProvider;

  public EtagDeviceStorage_Factory(Provider<SQLiteDeloreanBaseAbstractDAO> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public EtagDeviceStorage get() {
    // A new EtagDeviceStorage is built on every get(), with the DAO fetched from the provider each
    // time.
    return new EtagDeviceStorage(daoProvider.get());
  }

  public static Factory<EtagDeviceStorage> create(
      Provider<SQLiteDeloreanBaseAbstractDAO> daoProvider) {
    return new EtagDeviceStorage_Factory(daoProvider);
  }
}
