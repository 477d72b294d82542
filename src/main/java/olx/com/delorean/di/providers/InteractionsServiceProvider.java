/*
 * Supplies an InteractionsService by getting an InteractionTracker from interactionsProvider and
 * handing it to the module's bindInteractionsService. The module and the provider are set once,
 * and each get() repeats the lookup and the binding.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.services.tracking.InteractionTracker;

public final class InteractionsServiceProvider implements Factory<InteractionsService> {
  private final AppModule2 module;

  private final Provider<InteractionTracker> interactionsProvider;

  public InteractionsServiceProvider(AppModule2 module,
      Provider<InteractionTracker> interactionsProvider) {
    assert module != null;
    this.module = module;
    assert interactionsProvider != null;
    this.interactionsProvider = interactionsProvider;
  }

  /**
   * checkNotNull rejects a null service from the module with a NullPointerException and the
   * message below.
   */
  @Override public InteractionsService get() {
    return Preconditions.checkNotNull(
        module.bindInteractionsService(interactionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InteractionsService> create(AppModule2 module,
      Provider<InteractionTracker> interactionsProvider) {
    return new InteractionsServiceProvider(module, interactionsProvider);
  }
}
