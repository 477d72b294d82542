/*
 * Dagger factory for the validator. One factory instance is shared, but each get call builds a new
 * validator with no listener set.
 */
package olx.com.delorean.domain.profile.edit;

import dagger.internal.Factory;

public final class EditProfileValidationManager_Factory implements Factory<EditProfileValidationManager> {
  private static final EditProfileValidationManager_Factory INSTANCE = new EditProfileValidationManager_Factory();

  @Override
  public EditProfileValidationManager get() {
    return new EditProfileValidationManager();
  }

  public static Factory<EditProfileValidationManager> create() {
    return INSTANCE;
  }
}
