/*
 * Builds a UserLoginClient by reading a NetworkSettings, an Android Context and a NetworkConfig
 * from providers at request time and passing them to DataModule.createUserLoginClient.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.net.UserLoginClient;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLoginClientFactory implements Factory {
  private final DataModule module;

  private final Provider<NetworkSettings> apiClient;

  private final Provider<Context> context;

  private final Provider<NetworkConfig> networkConfig;

  public UserLoginClientFactory(DataModule module,
      Provider<NetworkSettings> apiClient,
      Provider<Context> context,
      Provider<NetworkConfig> networkConfig) {
    // With assertions disabled these checks do nothing, and a null provider instead fails with a
    // NullPointerException once createUserLoginClient calls it.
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
    return createUserLoginClient();
  }

  public UserLoginClient createUserLoginClient() {
    return Preconditions.checkNotNull(
        module.createUserLoginClient(apiClient.get(), context.get(), networkConfig.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLoginClient> create(DataModule module,
      Provider<NetworkSettings> apiClient,
      Provider<Context> context,
      Provider<NetworkConfig> networkConfig) {
    return new UserLoginClientFactory(module, apiClient, context, networkConfig);
  }


}
