/*
 * Dagger factory whose get and newInstance each build a new tracker with no dependencies, while
 * factory() returns one shared factory instance.
 */
package olx.com.delorean.services.tracking;

import dagger.internal.Factory;

public final class InteractionTrackerFactory implements Factory<InteractionTracker> {
  private static final InteractionTrackerFactory INSTANCE =
      new InteractionTrackerFactory();

  @Override public InteractionTracker get() {
    return newInstance();
  }

  public InteractionTracker newInstance() {
    return new InteractionTracker();
  }

  public static Factory<InteractionTracker> factory() {
    return INSTANCE;
  }
}
