/*
 * Supplies a String read from AppModule2.provideLocationBaseUrl. That method takes no arguments,
 * so this factory has no providers and stores only the module.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Preconditions;

public final class ConfigStringFactory implements dagger.internal.Factory<String> {
  private final AppModule2 configSource;

  public ConfigStringFactory(AppModule2 configSource) {
    assert configSource != null;
    this.configSource = configSource;
  }

  @Override
  public String get() {
    // A null value throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        configSource.provideLocationBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(AppModule2 configSource) {
    return new ConfigStringFactory(configSource);
  }
}
