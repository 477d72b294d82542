/*
 * Dagger members injector that sets MergeAccountFragment.presenter from a Provider; create builds
 * it, and injectMembers and injectFragment do the same work.
 */
package olx.com.delorean.view.linkaccount.mergeaccount;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.mergeaccount.MergeAccountPresenter;

public final class MergeAccountFragment_MembersInjector implements MembersInjector<MergeAccountFragment> {
  private final Provider<MergeAccountPresenter> presenterProvider;

  /**
   * The assert is checked only when assertions are enabled.
   */
  public MergeAccountFragment_MembersInjector(Provider<MergeAccountPresenter> presenterProvider) {  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MergeAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MergeAccountFragment> create(
      Provider<MergeAccountPresenter> presenterProvider) {
  return new MergeAccountFragment_MembersInjector(presenterProvider);
  }

  /**
   * Injects the given fragment.
   */
  public void injectFragment(MergeAccountFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.presenter = presenterProvider.get();
  }
}
