/*
 * Builds a NotificationPreferencesClient by reading HTTP NetworkSettings, an Android Context and a
 * NetworkConfig from their providers and passing them to
 * DataModule.createNotificationPreferencesClient. The constructor and create only store the
 * references. Each get() queries all three providers and runs the module method again, so this
 * class keeps no client between calls.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.NotificationPreferencesClient;

/**
 * A creator of {@link NotificationPreferencesClient} instances.
 *
 * The generated factory is used to satisfy the
 * {@code DataModule#createNotificationPreferencesClient(NetworkSettings, Context, NetworkConfig)}
 * method.
 */
public final class NotificationPreferencesClientFactory
    implements Factory<NotificationPreferencesClient> {
  private final DataModule module;

  private final Provider<NetworkSettings> httpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> settingsProvider;

  public NotificationPreferencesClientFactory(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    // The null checks here are Java asserts, skipped unless assertions are enabled, so a null
    // provider would first fail inside get().
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public NotificationPreferencesClient get() {
    // The arguments are evaluated in order. A null client from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createNotificationPreferencesClient(
            httpClientProvider.get(), contextProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with the same parameter order.
   */
  public static Factory<NotificationPreferencesClient> create(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    return new NotificationPreferencesClientFactory(
        module, httpClientProvider, contextProvider, settingsProvider);
  }
}
