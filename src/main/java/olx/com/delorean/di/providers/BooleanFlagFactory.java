/*
 * Supplies a Boolean on each get() by asking the held AppModule2 for isLoggedOut(); a null answer
 * is turned into a NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanFlagFactory implements Factory<Boolean> {
  private final AppModule2 flags;

  public BooleanFlagFactory(AppModule2 flags) {
    assert flags != null;
    this.flags = flags;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(flags.isLoggedOut(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(AppModule2 flags) {
    return new BooleanFlagFactory(flags);
  }
}
