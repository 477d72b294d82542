/*
 * Supplies a String, the value returned by the module's provideContentAuthority, with no other
 * dependency.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {
  private final AppModule2 module;

  public StringProvider(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null authority is rejected with a NullPointerException and the message below.
   */
  @Override public String get() {
    return Preconditions.checkNotNull(
        module.provideContentAuthority(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule2 module) {
    return new StringProvider(module);
  }
}
