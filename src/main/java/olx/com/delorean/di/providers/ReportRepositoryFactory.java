/*
 * Supplies the ReportRepository by passing the ReportDataRepository from its provider to
 * DataModule.bindReportRepository, and refuses a null result.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.ReportDataRepository;
import olx.com.delorean.domain.repository.ReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportRepositoryFactory implements Factory<ReportRepository> {
  private final DataModule module;
  private final Provider<ReportDataRepository> reportDataProvider;

  /**
   * The checks on both arguments hold only where assertions are enabled.
   */
  public ReportRepositoryFactory(DataModule module, Provider<ReportDataRepository> reportDataProvider) {
    assert module != null;
    this.module = module;
    assert reportDataProvider != null;
    this.reportDataProvider = reportDataProvider;
  }

  @Override
  public ReportRepository get() {
    // Each get() resolves reportDataProvider again, and a null return from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindReportRepository(reportDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportRepository> create(DataModule module, Provider<ReportDataRepository> reportDataProvider) {
    return new ReportRepositoryFactory(module, reportDataProvider);
  }
}
