/*
 * Exposes the value of AppModule2.isTestMode() as a Boolean binding, read again on every get()
 * call.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagFactory implements Factory<Boolean> {
  private final AppModule2 config;

  public FeatureFlagFactory(AppModule2 config) {
    assert config != null;
    this.config = config;
  }

  @Override
  public Boolean get() {
    // Boolean.valueOf returns one of the cached TRUE or FALSE constants, so this null check cannot
    // fail.
    return Preconditions.checkNotNull(Boolean.valueOf(config.isTestMode()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(AppModule2 config) {
    return new FeatureFlagFactory(config);
  }
}
