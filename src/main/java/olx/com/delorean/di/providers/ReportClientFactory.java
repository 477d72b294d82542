/*
 * Builds a ReportClient from a NetworkSettings, an Android Context and a NetworkConfig. Each is
 * read from its provider only when a client is requested and passed to
 * DataModule.createReportClient.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.net.ReportClient;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportClientFactory implements Factory {
  private final DataModule module;

  private final Provider<NetworkSettings> apiClient;

  private final Provider<Context> context;

  private final Provider<NetworkConfig> networkConfig;

  public ReportClientFactory(DataModule module,
      Provider<NetworkSettings> apiClient,
      Provider<Context> context,
      Provider<NetworkConfig> networkConfig) {
    assert module != null;
    this.module = module;
    assert apiClient != null;
    this.apiClient = apiClient;
    assert context != null;
    this.context = context;
    assert networkConfig != null;
    this.networkConfig = networkConfig;
  }

  @Override
  public Object get() {
    return createReportClient();
  }

  public ReportClient createReportClient() {
    return Preconditions.checkNotNull(
        module.createReportClient(apiClient.get(), context.get(), networkConfig.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's parameter order and returns the instance typed as
   * Factory<ReportClient>.
   */
  public static Factory<ReportClient> create(DataModule module,
      Provider<NetworkSettings> apiClient,
      Provider<Context> context,
      Provider<NetworkConfig> networkConfig) {
    return new ReportClientFactory(module, apiClient, context, networkConfig);
  }


}
