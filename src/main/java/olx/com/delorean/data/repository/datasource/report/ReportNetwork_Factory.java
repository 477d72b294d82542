/*
 * Dagger factory that creates a new ReportNetwork on each get(), taking the ReportClient from the
 * provider at that call.
 */
package olx.com.delorean.data.repository.datasource.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.ReportClient;

public final class ReportNetwork_Factory implements Factory<ReportNetwork> {
  private final Provider<ReportClient> reportClientProvider;

  public ReportNetwork_Factory(Provider<ReportClient> reportClientProvider) {  
    this.reportClientProvider = reportClientProvider;
  }

  @Override
  public ReportNetwork get() {  
    return new ReportNetwork(reportClientProvider.get());
  }

  /**
   * Static helper that wraps the provider in a factory.
   */
  public static Factory<ReportNetwork> create(Provider<ReportClient> reportClientProvider) {  
    return new ReportNetwork_Factory(reportClientProvider);
  }
}
