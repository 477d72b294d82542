/*
 * Supplies the DeloreanApplication directly from the module's provideDeloreanApplication. It needs
 * no other dependency, so the module is its only state.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import olx.com.delorean.application.DeloreanApplication;

public final class DeloreanApplicationProvider implements Factory<DeloreanApplication> {
  private final AppModule2 module;

  public DeloreanApplicationProvider(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  /**
   * checkNotNull rejects a null application from the module by throwing a NullPointerException
   * with the message below.
   */
  @Override public DeloreanApplication get() {
    return Preconditions.checkNotNull(
        module.provideDeloreanApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeloreanApplication> create(AppModule2 module) {
    return new DeloreanApplicationProvider(module);
  }
}
