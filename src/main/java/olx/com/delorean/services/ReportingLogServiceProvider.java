/*
 * Dagger factory held as one shared instance. Each get() returns a new ReportingLogService with
 * its own counter.
 */
package olx.com.delorean.services;

import dagger.internal.Factory;

public final class ReportingLogServiceProvider implements Factory<ReportingLogService> {
  private static final ReportingLogServiceProvider INSTANCE = new ReportingLogServiceProvider();

  @Override public ReportingLogService get() {
    return create();
  }

  public ReportingLogService create() {
    return new ReportingLogService();
  }

  public static Factory<ReportingLogService> provider() {
    return INSTANCE;
  }
}
