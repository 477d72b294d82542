/*
 * Sets the presenter field of a CodeVerificationFragment from a Dagger Provider. The fragment
 * triggers this in onCreate through getNetComponent().inject. create builds a new injector around
 * the given provider, and each injectMembers call takes one get() from it. Whether fragments share
 * a presenter therefore depends on the provider's scope.
 */
package olx.com.delorean.view.authentication.verification;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.verification.CodeVerificationPresenter;

/**
 * A {@link dagger.MembersInjector} implementation for {@link CodeVerificationFragment}.
 */
public final class CodeVerificationFragmentMembersInjector
    implements MembersInjector<CodeVerificationFragment> {
  private final Provider<CodeVerificationPresenter> presenterProvider;

  public CodeVerificationFragmentMembersInjector(
      Provider<CodeVerificationPresenter> presenterProvider) {
    // This check only runs with JVM assertions enabled; otherwise a null provider surfaces at
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CodeVerificationFragment> create(
      Provider<CodeVerificationPresenter> presenterProvider) {
    return new CodeVerificationFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CodeVerificationFragment instance) {
    if (instance == null) {
      // Rejects a null fragment with a clear message before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
