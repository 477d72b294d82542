/*
 * Builds a ProfileClient from a NetworkSettings, an Android Context and a NetworkConfig. They are
 * pulled from providers only when a client is requested, then handed to
 * DataModule.createProfileClient.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.net.ProfileClient;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileClientFactory implements Factory {
  private final DataModule module;

  private final Provider<NetworkSettings> apiClient;

  private final Provider<Context> context;

  private final Provider<NetworkConfig> networkConfig;

  public ProfileClientFactory(DataModule module,
      Provider<NetworkSettings> apiClient,
      Provider<Context> context,
      Provider<NetworkConfig> networkConfig) {
    // These asserts run only with assertions enabled. Without them, a null provider fails later
    // inside createProfileClient with a NullPointerException.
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
    return createProfileClient();
  }

  public ProfileClient createProfileClient() {
    return Preconditions.checkNotNull(
        module.createProfileClient(apiClient.get(), context.get(), networkConfig.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileClient> create(DataModule module,
      Provider<NetworkSettings> apiClient,
      Provider<Context> context,
      Provider<NetworkConfig> networkConfig) {
    return new ProfileClientFactory(module, apiClient, context, networkConfig);
  }


}
