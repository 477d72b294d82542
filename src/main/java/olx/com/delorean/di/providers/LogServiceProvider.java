/*
 * Supplies a LogService built from two concrete services, a ReportingLogService and a
 * LogcatLogService. get() takes both from their providers and passes them to the module's
 * bindLogService. How the two are combined is up to the module; this class only fixes their order
 * and rejects a null result.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.services.LogcatLogService;
import olx.com.delorean.services.ReportingLogService;

public final class LogServiceProvider implements Factory<LogService> {
  private final AppModule2 module;

  private final Provider<ReportingLogService> firstServiceProvider;

  private final Provider<LogcatLogService> secondServiceProvider;

  public LogServiceProvider(AppModule2 module,
      Provider<ReportingLogService> firstServiceProvider,
      Provider<LogcatLogService> secondServiceProvider) {
    assert module != null;
    this.module = module;
    assert firstServiceProvider != null;
    this.firstServiceProvider = firstServiceProvider;
    assert secondServiceProvider != null;
    this.secondServiceProvider = secondServiceProvider;
  }

  /**
   * Arguments evaluate left to right, so the reporting service is obtained before the logcat one.
   * An exception from the first provider keeps the second from being asked.
   */
  @Override public LogService get() {
    return Preconditions.checkNotNull(
        module.bindLogService(firstServiceProvider.get(), secondServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogService> create(AppModule2 module,
      Provider<ReportingLogService> firstServiceProvider,
      Provider<LogcatLogService> secondServiceProvider) {
    return new LogServiceProvider(module, firstServiceProvider, secondServiceProvider);
  }
}
