/*
 * Dagger factory for the project detail presenter. That presenter takes ten constructor
 * dependencies: two project use cases, the user session repository, the tracking service, the
 * dynamic form configuration cache and five event listener use cases, one per update entity type.
 * The constructor and create only store the members injector and the providers. get() resolves
 * every provider, passes the results by position to the presenter constructor and then runs the
 * members injector on the result. Adding or reordering a presenter dependency means changing the
 * fields, both parameter lists and the argument order in get() together.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormLoginUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormUserConfirmationEntity;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.ImageGalleryViewUpdateEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailLoadDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetAmenitiesUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * Dagger factory for RealEstateProjectDetailPresenter. Each get() builds a new instance from the current providers.
 */
public final class RealEstateProjectDetailPresenter_Factory implements Factory<RealEstateProjectDetailPresenter> {
  /**
   * Applied after construction to fill any injected fields of the presenter; injectMembers hands
   * back the same object.
   */
  private final MembersInjector<RealEstateProjectDetailPresenter> realEstateProjectDetailPresenterMembersInjector;
  /**
   * Supplies the first presenter constructor argument, the use case that loads the project detail
   * data.
   */
  private final Provider<RealEstateProjectDetailLoadDataUseCase> realEstateProjectDetailLoadDataUseCaseProvider;
  /**
   * Supplies the second constructor argument, the amenities use case.
   */
  private final Provider<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseProvider;
  /**
   * This provider and the next two give the third to fifth constructor arguments: session
   * repository, tracking service and dynamic form configuration cache.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider;
  /**
   * These five providers differ only in the type argument of EventListenerUseCase. The typed
   * parameters of this factory's constructor stop them from being swapped when create or a caller
   * passes them in.
   */
  private final Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETUpdateEntityEventListenerUseCaseProvider;
  private final Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTUpdateEntityEventListenerUseCaseProvider;
  private final Provider<EventListenerUseCase<DynamicFormLoginUpdateEntity>> dynamicFormLoginUpdateEntityEventListenerUseCaseProvider;
  private final Provider<EventListenerUseCase<DynamicFormUserConfirmationEntity>> dynamicFormUserConfirmationEntityEventListenerUseCaseProvider;
  /**
   * Last of the ten dependencies; its result is the final argument to the presenter constructor.
   */
  private final Provider<EventListenerUseCase<ImageGalleryViewUpdateEntity>> imageGalleryViewUpdateEntityEventListenerUseCaseProvider;

  /**
   * Stores every argument as given, with no null checks. A null provider therefore shows up only
   * as a NullPointerException when get() calls it.
   */
  public RealEstateProjectDetailPresenter_Factory(
      MembersInjector<RealEstateProjectDetailPresenter> realEstateProjectDetailPresenterMembersInjector,
      Provider<RealEstateProjectDetailLoadDataUseCase> realEstateProjectDetailLoadDataUseCaseProvider,
      Provider<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider,
      Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETUpdateEntityEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTUpdateEntityEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormLoginUpdateEntity>> dynamicFormLoginUpdateEntityEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormUserConfirmationEntity>> dynamicFormUserConfirmationEntityEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<ImageGalleryViewUpdateEntity>> imageGalleryViewUpdateEntityEventListenerUseCaseProvider) {
    this.realEstateProjectDetailPresenterMembersInjector = realEstateProjectDetailPresenterMembersInjector;
    this.realEstateProjectDetailLoadDataUseCaseProvider = realEstateProjectDetailLoadDataUseCaseProvider;
    this.realEstateProjectGetAmenitiesUseCaseProvider = realEstateProjectGetAmenitiesUseCaseProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.dynamicFormConfigurationCacheProvider = dynamicFormConfigurationCacheProvider;
    this.dynamicFormGETUpdateEntityEventListenerUseCaseProvider = dynamicFormGETUpdateEntityEventListenerUseCaseProvider;
    this.dynamicFormPOSTUpdateEntityEventListenerUseCaseProvider = dynamicFormPOSTUpdateEntityEventListenerUseCaseProvider;
    this.dynamicFormLoginUpdateEntityEventListenerUseCaseProvider = dynamicFormLoginUpdateEntityEventListenerUseCaseProvider;
    this.dynamicFormUserConfirmationEntityEventListenerUseCaseProvider = dynamicFormUserConfirmationEntityEventListenerUseCaseProvider;
    this.imageGalleryViewUpdateEntityEventListenerUseCaseProvider = imageGalleryViewUpdateEntityEventListenerUseCaseProvider;
  }

  @Override
  public RealEstateProjectDetailPresenter get() {
    // Java evaluates the constructor arguments left to right, so the providers are called in the
    // listed order, once each per get(). The presenter receives the resolved objects, not the
    // providers, so later provider changes do not reach an existing presenter.
    return MembersInjectors.injectMembers(
        realEstateProjectDetailPresenterMembersInjector,
        new RealEstateProjectDetailPresenter(
            realEstateProjectDetailLoadDataUseCaseProvider.get(),
            realEstateProjectGetAmenitiesUseCaseProvider.get(),
            userSessionRepositoryProvider.get(),
            trackingServiceProvider.get(),
            dynamicFormConfigurationCacheProvider.get(),
            dynamicFormGETUpdateEntityEventListenerUseCaseProvider.get(),
            dynamicFormPOSTUpdateEntityEventListenerUseCaseProvider.get(),
            dynamicFormLoginUpdateEntityEventListenerUseCaseProvider.get(),
            dynamicFormUserConfirmationEntityEventListenerUseCaseProvider.get(),
            imageGalleryViewUpdateEntityEventListenerUseCaseProvider.get()));
  }

  /**
   * Static entry point that forwards its eleven arguments, the injector plus ten providers, to the
   * constructor in the same order.
   */
  public static Factory<RealEstateProjectDetailPresenter> create(
      MembersInjector<RealEstateProjectDetailPresenter> realEstateProjectDetailPresenterMembersInjector,
      Provider<RealEstateProjectDetailLoadDataUseCase> realEstateProjectDetailLoadDataUseCaseProvider,
      Provider<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider,
      Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETUpdateEntityEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTUpdateEntityEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormLoginUpdateEntity>> dynamicFormLoginUpdateEntityEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormUserConfirmationEntity>> dynamicFormUserConfirmationEntityEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<ImageGalleryViewUpdateEntity>> imageGalleryViewUpdateEntityEventListenerUseCaseProvider) {
    return new RealEstateProjectDetailPresenter_Factory(realEstateProjectDetailPresenterMembersInjector, realEstateProjectDetailLoadDataUseCaseProvider, realEstateProjectGetAmenitiesUseCaseProvider, userSessionRepositoryProvider, trackingServiceProvider, dynamicFormConfigurationCacheProvider, dynamicFormGETUpdateEntityEventListenerUseCaseProvider, dynamicFormPOSTUpdateEntityEventListenerUseCaseProvider, dynamicFormLoginUpdateEntityEventListenerUseCaseProvider, dynamicFormUserConfirmationEntityEventListenerUseCaseProvider, imageGalleryViewUpdateEntityEventListenerUseCaseProvider);
  }
}
