/*
 * Builds a DynamicFormClient by feeding HTTP NetworkSettings, an Android Context and a
 * NetworkConfig from three providers into DataModule.createDynamicFormClient. The providers are
 * stored at construction and queried only when get() runs. They are read once per call, and no
 * result is kept.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.dynamicForm.contract.DynamicFormClient;

/**
 * A creator of {@link DynamicFormClient} instances.
 *
 * The generated factory is used to satisfy the
 * {@code DataModule#createDynamicFormClient(NetworkSettings, Context, NetworkConfig)} method.
 */
public final class DynamicFormClientFactory implements Factory<DynamicFormClient> {
  private final DataModule module;

  private final Provider<NetworkSettings> httpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> settingsProvider;

  public DynamicFormClientFactory(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    // These asserts check nothing unless assertions are enabled at run time. A null provider may
    // therefore be accepted here and fail at the first get().
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public DynamicFormClient get() {
    // Arguments are evaluated in order: HTTP settings, then context, then config. A null client
    // from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createDynamicFormClient(
            httpClientProvider.get(), contextProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicFormClient> create(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    return new DynamicFormClientFactory(
        module, httpClientProvider, contextProvider, settingsProvider);
  }
}
