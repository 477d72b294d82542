/*
 * Builds an EditProfileResourcesImpl each time get is called, asking the injected provider for a
 * Context on every call; the static create method returns the factory typed as a Dagger Factory.
 */
package olx.com.delorean.view.profile.edit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileResourcesFactory implements Factory<EditProfileResourcesImpl> {

  private final Provider<Context> contextProvider;

  public EditProfileResourcesFactory(Provider<Context> contextProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is accepted
    // here and fails later, in newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditProfileResourcesImpl get() {
    return newInstance();
  }

  public EditProfileResourcesImpl newInstance() {
    return new EditProfileResourcesImpl(contextProvider.get());
  }

  public static Factory<EditProfileResourcesImpl> create(Provider<Context> contextProvider) {
    return new EditProfileResourcesFactory(contextProvider);
  }
}
