/*
 * Supplies the presenter field of a GDPRFragment from a Dagger Provider, calling the provider once
 * for each injectMembers call.
 */
package olx.com.delorean.view.auth.selection;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.auth.selection.GDPRPresenter;

public final class GDPRFragment_MembersInjector implements MembersInjector<GDPRFragment> {
  private final Provider<GDPRPresenter> presenterProvider;

  public GDPRFragment_MembersInjector(Provider<GDPRPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GDPRFragment> create(Provider<GDPRPresenter> presenterProvider) {
    return new GDPRFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GDPRFragment instance) {
    // A null fragment is rejected before the provider is asked; the constructor's assert checks
    // the provider only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
