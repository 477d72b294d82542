/*
 * Factory that builds a LoginResourcesImpl with a Context from the supplied provider.
 */
package olx.com.delorean.view.authentication.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginResourcesImpl_Factory implements Factory<LoginResourcesImpl> {
  private final Provider<Context> contextProvider;

  public LoginResourcesImpl_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginResourcesImpl get() {
    // Nothing is cached here: each get creates a new instance and asks the provider for the
    // Context again.
    return new LoginResourcesImpl(contextProvider.get());
  }

  public static Factory<LoginResourcesImpl> create(Provider<Context> contextProvider) {
    return new LoginResourcesImpl_Factory(contextProvider);
  }
}
