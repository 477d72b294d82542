package olx.com.delorean.view.auth.selection;

import javax.a.a_2;

import b.b_2;

import olx.com.delorean.domain.auth.selection.GDPRPresenter;

/**
 * Assigns the fragment's package-private presenter field from the provider on each injection.
 */
public final class GDPRFragment_MembersInjector implements b_2<GDPRFragment> {
  private final a_2<GDPRPresenter> presenterProvider;

  public GDPRFragment_MembersInjector(a_2<GDPRPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails when get is
    // called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<GDPRFragment> create(a_2<GDPRPresenter> presenterProvider) {
    return new GDPRFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GDPRFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
