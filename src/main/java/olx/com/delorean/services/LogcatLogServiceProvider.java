/*
 * Dagger factory held as a single shared instance. Each get() builds a new LogcatLogService, so
 * instances do not share a sequence counter.
 */
package olx.com.delorean.services;

import dagger.internal.Factory;

public final class LogcatLogServiceProvider implements Factory<LogcatLogService> {
  private static final LogcatLogServiceProvider INSTANCE = new LogcatLogServiceProvider();

  @Override public LogcatLogService get() {
    return create();
  }

  public LogcatLogService create() {
    return new LogcatLogService();
  }

  public static Factory<LogcatLogService> provider() {
    return INSTANCE;
  }
}
