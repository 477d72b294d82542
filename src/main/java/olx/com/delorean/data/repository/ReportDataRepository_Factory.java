/*
 * Dagger factory for ReportDataRepository. Each get() builds a new repository around whatever
 * ReportNetwork the provider returns then; create() is the static way to obtain the factory.
 */
package olx.com.delorean.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.repository.datasource.report.ReportNetwork;

public final class ReportDataRepository_Factory implements Factory<ReportDataRepository> {
  private final Provider<ReportNetwork> reportNetworkProvider;

  public ReportDataRepository_Factory(Provider<ReportNetwork> reportNetworkProvider) {  
    this.reportNetworkProvider = reportNetworkProvider;
  }

  @Override
  public ReportDataRepository get() {  
    return new ReportDataRepository(reportNetworkProvider.get());
  }

  public static Factory<ReportDataRepository> create(Provider<ReportNetwork> reportNetworkProvider) {  
    return new ReportDataRepository_Factory(reportNetworkProvider);
  }
}
