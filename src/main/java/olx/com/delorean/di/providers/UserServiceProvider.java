/*
 * Supplies a UserService directly from the module's provideUserService. The module is its only
 * state.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import olx.com.delorean.domain.service.UserService;

public final class UserServiceProvider implements Factory<UserService> {
  private final AppModule2 module;

  public UserServiceProvider(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Every call asks the module again, and a null result throws a NullPointerException carrying the
   * message below.
   */
  @Override public UserService get() {
    return Preconditions.checkNotNull(
        module.provideUserService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(AppModule2 module) {
    return new UserServiceProvider(module);
  }
}
