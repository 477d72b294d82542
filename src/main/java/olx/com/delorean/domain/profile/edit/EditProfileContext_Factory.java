/*
 * Supplies EditProfileContext objects for dependency injection: one shared factory instance,
 * returned by create, builds a new context on every get call.
 */
package olx.com.delorean.domain.profile.edit;

import dagger.internal.Factory;

public final class EditProfileContext_Factory implements Factory<EditProfileContext> {
  private static final EditProfileContext_Factory INSTANCE = new EditProfileContext_Factory();

  @Override
  public EditProfileContext get() {
    return new EditProfileContext();
  }

  public static Factory<EditProfileContext> create() {
    return INSTANCE;
  }
}
