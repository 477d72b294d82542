/*
 * Assigns a QuickFilterFragment's presenter from a Dagger provider held since construction,
 * pulling one value from the provider on every injectMembers call.
 */
package olx.com.delorean.chat.inbox.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.presenter.QuickFilterPresenter;

public final class QuickFilterFragment_MembersInjector
  implements MembersInjector<QuickFilterFragment> {
  private final Provider<QuickFilterPresenter> quickFilterPresenterProvider;

  public QuickFilterFragment_MembersInjector(
      Provider<QuickFilterPresenter> quickFilterPresenterProvider) {
    assert quickFilterPresenterProvider != null;
    this.quickFilterPresenterProvider = quickFilterPresenterProvider;
  }

  public static MembersInjector<QuickFilterFragment> create(
      Provider<QuickFilterPresenter> quickFilterPresenterProvider) {
    return new QuickFilterFragment_MembersInjector(quickFilterPresenterProvider);
  }

  @Override
  public void injectMembers(QuickFilterFragment instance) {
    // A null fragment throws before the provider is asked for anything; with assertions off, a
    // null provider would fail at get instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = quickFilterPresenterProvider.get();
  }
}
