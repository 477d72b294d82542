/*
 * Dagger members injector that puts a presenter into a MyAccountFragment. create wraps the
 * constructor, and each injectMembers call asks the stored provider for a presenter and assigns it
 * to the fragment's package-visible field.
 */
package olx.com.delorean.view.my.account;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.my.account.MyAccountPresenter;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<MyAccountPresenter> presenterProvider;

  public MyAccountFragment_MembersInjector(Provider<MyAccountPresenter> presenterProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is stored
    // and injectMembers throws when it calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAccountFragment> create(Provider<MyAccountPresenter> presenterProvider) {
      return new MyAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
