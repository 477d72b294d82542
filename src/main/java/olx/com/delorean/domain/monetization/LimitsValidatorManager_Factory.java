/*
 * Builds a LimitsValidatorManager for dagger, pulling an ActivateAdWithFreeLimitUseCase from the
 * provider on each get call, so every manager gets whatever instance the provider supplies.
 */
package olx.com.delorean.domain.monetization;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase;

public final class LimitsValidatorManager_Factory implements Factory<LimitsValidatorManager> {
  private final Provider<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseProvider;

  public LimitsValidatorManager_Factory(
      Provider<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseProvider) {
    this.activateAdWithFreeLimitUseCaseProvider = activateAdWithFreeLimitUseCaseProvider;
  }

  @Override
  public LimitsValidatorManager get() {
    return new LimitsValidatorManager(activateAdWithFreeLimitUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the provider without resolving it; resolution waits until get is
   * called.
   */
  public static Factory<LimitsValidatorManager> create(
      Provider<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseProvider) {
    return new LimitsValidatorManager_Factory(activateAdWithFreeLimitUseCaseProvider);
  }
}
