/*
 * Dagger members injector that fills MigrationActivity.presenter from a provider. The provider is
 * asked again on every injection.
 */
package olx.com.delorean.view.migration;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MigrationActivityMembersInjector implements MembersInjector<MigrationActivity> {
  private final Provider<MigrationPresenter> presenterProvider;

  public MigrationActivityMembersInjector(Provider<MigrationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MigrationActivity> create(
      Provider<MigrationPresenter> presenterProvider) {
    return new MigrationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MigrationActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(MigrationActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight into the package-private field, which is why the activity declares it
    // without a modifier.
    instance.presenter = presenterProvider.get();
  }
}
