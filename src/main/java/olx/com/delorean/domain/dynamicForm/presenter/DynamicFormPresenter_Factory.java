/*
 * Builds a DynamicFormPresenter on demand for Dagger's object graph. It holds one MembersInjector
 * and eight Providers, and get() asks each Provider for a value at the moment of the call. It
 * passes those values to the presenter's constructor, then runs member injection on the new object
 * before returning it. The static create method does nothing more than call the constructor, so
 * callers can write either form and get the same result.
 */
package olx.com.delorean.domain.dynamicForm.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * Each field is set once in the constructor and never reassigned, so one factory can serve any
 * number of get() calls.
 */
public final class DynamicFormPresenter_Factory implements Factory<DynamicFormPresenter> {
  /**
   * Applied after construction. Anything it injects into the presenter is set only once the
   * constructor has run, so the constructor cannot rely on those members.
   */
  private final MembersInjector<DynamicFormPresenter> dynamicFormPresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<DynamicFormGetDataUseCase> getFormDataUseCaseProvider;

  private final Provider<DynamicFormPostDataUseCase> postFormDataUseCaseProvider;

  private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider;

  /**
   * The two event-listener Providers differ only in their type argument: one carries GET update
   * entities and the other POST update entities. Swapping them would not compile.
   */
  private final Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>>
      dynamicFormGETDataEventListenerUseCaseProvider;

  private final Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>>
      dynamicFormPOSTDataEventListenerUseCaseProvider;

  public DynamicFormPresenter_Factory(
      MembersInjector<DynamicFormPresenter> dynamicFormPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<DynamicFormGetDataUseCase> getFormDataUseCaseProvider,
      Provider<DynamicFormPostDataUseCase> postFormDataUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider,
      Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>>
          dynamicFormGETDataEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>>
          dynamicFormPOSTDataEventListenerUseCaseProvider) {
    // Stores the Providers themselves rather than values taken from them, so no dependency is
    // resolved until get() is called.
    this.dynamicFormPresenterMembersInjector = dynamicFormPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.getFormDataUseCaseProvider = getFormDataUseCaseProvider;
    this.postFormDataUseCaseProvider = postFormDataUseCaseProvider;
    this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.dynamicFormRequestsHelperProvider = dynamicFormRequestsHelperProvider;
    this.dynamicFormGETDataEventListenerUseCaseProvider =
        dynamicFormGETDataEventListenerUseCaseProvider;
    this.dynamicFormPOSTDataEventListenerUseCaseProvider =
        dynamicFormPOSTDataEventListenerUseCaseProvider;
  }

  /**
   * Every call creates a new presenter and calls get() once on each of the eight Providers, in
   * constructor-argument order. Whether a dependency is shared between presenters depends on what
   * its Provider returns.
   */
  @Override
  public DynamicFormPresenter get() {
    // injectMembers returns the same instance it received, so the caller gets the constructed
    // presenter with its members already injected.
    return MembersInjectors.injectMembers(
        dynamicFormPresenterMembersInjector,
        new DynamicFormPresenter(
            userSessionRepositoryProvider.get(),
            getFormDataUseCaseProvider.get(),
            postFormDataUseCaseProvider.get(),
            pinCreationUseCaseProvider.get(),
            trackingServiceProvider.get(),
            dynamicFormRequestsHelperProvider.get(),
            dynamicFormGETDataEventListenerUseCaseProvider.get(),
            dynamicFormPOSTDataEventListenerUseCaseProvider.get()));
  }

  /**
   * The arguments map one-to-one onto the constructor's arguments, in the same order.
   */
  public static Factory<DynamicFormPresenter> create(
      MembersInjector<DynamicFormPresenter> dynamicFormPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<DynamicFormGetDataUseCase> getFormDataUseCaseProvider,
      Provider<DynamicFormPostDataUseCase> postFormDataUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider,
      Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>>
          dynamicFormGETDataEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>>
          dynamicFormPOSTDataEventListenerUseCaseProvider) {
    return new DynamicFormPresenter_Factory(
        dynamicFormPresenterMembersInjector,
        userSessionRepositoryProvider,
        getFormDataUseCaseProvider,
        postFormDataUseCaseProvider,
        pinCreationUseCaseProvider,
        trackingServiceProvider,
        dynamicFormRequestsHelperProvider,
        dynamicFormGETDataEventListenerUseCaseProvider,
        dynamicFormPOSTDataEventListenerUseCaseProvider);
  }
}
