/*
 * Dagger factory for DynamicFormRequestsHelper that uses both constructor injection and member
 * injection. get() builds the helper with the get and post use cases and the event bus. It then
 * runs the members injector on the helper, which assigns those same three collaborators to its
 * fields again from the providers. Each get() therefore calls every provider twice: once for the
 * constructor and once for the fields.
 */
package olx.com.delorean.domain.dynamicForm.helper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase;
import olx.com.delorean.domain.utils.EventBus;

/**
 * Dagger factory for DynamicFormRequestsHelper. Each get() builds a new instance from the current providers.
 */
public final class DynamicFormRequestsHelper_Factory implements Factory<DynamicFormRequestsHelper> {
  /**
   * Applied to every helper this factory builds, right after construction.
   */
  private final MembersInjector<DynamicFormRequestsHelper> dynamicFormRequestsHelperMembersInjector;
  private final Provider<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseProvider;
  private final Provider<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseProvider;
  private final Provider<EventBus> eventBusProvider;

  public DynamicFormRequestsHelper_Factory(
      MembersInjector<DynamicFormRequestsHelper> dynamicFormRequestsHelperMembersInjector,
      Provider<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseProvider,
      Provider<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.dynamicFormRequestsHelperMembersInjector = dynamicFormRequestsHelperMembersInjector;
    this.dynamicFormGetDataUseCaseProvider = dynamicFormGetDataUseCaseProvider;
    this.dynamicFormPostDataUseCaseProvider = dynamicFormPostDataUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DynamicFormRequestsHelper get() {
    // MembersInjectors.injectMembers injects into the new instance and returns it, so the returned
    // helper holds the field values from the second round of provider calls.
    return MembersInjectors.injectMembers(
        dynamicFormRequestsHelperMembersInjector,
        new DynamicFormRequestsHelper(
            dynamicFormGetDataUseCaseProvider.get(),
            dynamicFormPostDataUseCaseProvider.get(),
            eventBusProvider.get()));
  }

  public static Factory<DynamicFormRequestsHelper> create(
      MembersInjector<DynamicFormRequestsHelper> dynamicFormRequestsHelperMembersInjector,
      Provider<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseProvider,
      Provider<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Builds the factory around the given injector and providers without calling any of them.
    return new DynamicFormRequestsHelper_Factory(dynamicFormRequestsHelperMembersInjector, dynamicFormGetDataUseCaseProvider, dynamicFormPostDataUseCaseProvider, eventBusProvider);
  }
}
