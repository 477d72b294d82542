/*
 * Supplies the Android Context for injection by getting the DeloreanApplication from its provider
 * and passing it to the module's provideApplicationContext. Nothing is cached here, so each get()
 * repeats both steps.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.application.DeloreanApplication;

public final class ContextProvider implements Factory<Context> {
  private final AppModule2 module;

  private final Provider<DeloreanApplication> deloreanApplicationProvider;

  public ContextProvider(AppModule2 module,
      Provider<DeloreanApplication> deloreanApplicationProvider) {
    // Assertions only run when they are enabled. With them off, a null argument is stored here and
    // only fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert deloreanApplicationProvider != null;
    this.deloreanApplicationProvider = deloreanApplicationProvider;
  }

  /**
   * A null Context from the module becomes a NullPointerException carrying the message below.
   */
  @Override public Context get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(deloreanApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule2 module,
      Provider<DeloreanApplication> deloreanApplicationProvider) {
    return new ContextProvider(module, deloreanApplicationProvider);
  }
}
