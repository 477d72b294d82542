/*
 * Fills the get use case, post use case and event bus fields of an existing
 * DynamicFormRequestsHelper from providers. It writes the fields directly, so they must stay
 * visible within this package. It overwrites whatever the helper held before; the factory runs it
 * right after the constructor.
 */
package olx.com.delorean.domain.dynamicForm.helper;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase;
import olx.com.delorean.domain.utils.EventBus;

/**
 * Sets the use cases and event bus of a DynamicFormRequestsHelper from their providers.
 */
public final class DynamicFormRequestsHelper_MembersInjector implements MembersInjector<DynamicFormRequestsHelper> {
  /**
   * The providers are called only when injectMembers runs, once each per injection.
   */
  private final Provider<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseProvider;
  private final Provider<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseProvider;
  private final Provider<EventBus> eventBusProvider;

  public DynamicFormRequestsHelper_MembersInjector(
      Provider<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseProvider,
      Provider<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.dynamicFormGetDataUseCaseProvider = dynamicFormGetDataUseCaseProvider;
    this.dynamicFormPostDataUseCaseProvider = dynamicFormPostDataUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DynamicFormRequestsHelper> create(
      Provider<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseProvider,
      Provider<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new DynamicFormRequestsHelper_MembersInjector(
        dynamicFormGetDataUseCaseProvider, dynamicFormPostDataUseCaseProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(DynamicFormRequestsHelper instance) {
    // A null target fails at once, with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment replaces the current value, so calling injectMembers twice on one helper
    // installs whatever the providers return the second time.
    instance.dynamicFormGetDataUseCase = dynamicFormGetDataUseCaseProvider.get();
    instance.dynamicFormPostDataUseCase = dynamicFormPostDataUseCaseProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
