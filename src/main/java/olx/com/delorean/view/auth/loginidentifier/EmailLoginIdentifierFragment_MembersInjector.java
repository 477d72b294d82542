/*
 * Sets EmailLoginIdentifierFragment.presenter from a Provider whenever injectMembers is called.
 * The static create factory and the constructor produce the same injector.
 */
package olx.com.delorean.view.auth.loginidentifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.loginidentifier.email.EmailLoginIdentifierPresenter;

public final class EmailLoginIdentifierFragment_MembersInjector
    implements MembersInjector<EmailLoginIdentifierFragment> {
  private final Provider<EmailLoginIdentifierPresenter> presenterProvider;

  public EmailLoginIdentifierFragment_MembersInjector(
      Provider<EmailLoginIdentifierPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailLoginIdentifierFragment> create(
      Provider<EmailLoginIdentifierPresenter> presenterProvider) {
    return new EmailLoginIdentifierFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailLoginIdentifierFragment instance) {
    // Fails with a message on a null target instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() for each injection, so whether a fresh presenter is returned depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
