/*
 * Supplies the Boolean returned by the module's isLoggedOutFlagged. A null result becomes a
 * NullPointerException, and no other dependency is involved.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanFlagFactory2 implements Factory<Boolean> {
  private final AppModule2 module;

  public BooleanFlagFactory2(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public Boolean get() {
    return Preconditions.checkNotNull(module.isLoggedOutFlagged(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with the same single argument.
   */
  public static Factory<Boolean> create(AppModule2 module) {
    return new BooleanFlagFactory2(module);
  }
}
