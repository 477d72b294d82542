/*
 * Fills a PackageListingActivity's dependencies from five providers captured at construction. The
 * constructor and create only keep the providers and resolve none of them. injectMembers first
 * passes four providers to the BaseActivity_MembersInjector helpers for the inherited fields. It
 * then resolves the presenter provider with get() and assigns the result to the activity's
 * presenter field.
 */
package olx.com.delorean.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.monetization.listings.presenter.PackageListingActivityPresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class PackageListingActivityMembersInjector implements MembersInjector<PackageListingActivity> {
  private final Provider<InteractionsService> interactionsService;

  private final Provider<LogService> logService;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase;

  private final Provider<OnBoardingRepository> onBoardingRepository;

  private final Provider<PackageListingActivityPresenter> packageListingPresenter;

  public PackageListingActivityMembersInjector(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<PackageListingActivityPresenter> packageListingPresenterProvider) {
    // Asserts are checked only when assertions are enabled. Without them a null provider is
    // accepted here and fails later, when injectMembers reaches it.
    assert interactionsServiceProvider != null;
    this.interactionsService = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logService = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCase = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepository = onBoardingRepositoryProvider;
    assert packageListingPresenterProvider != null;
    this.packageListingPresenter = packageListingPresenterProvider;
  }

  /**
   * Returns a new injector on every call and forwards the providers in constructor order.
   */
  public static MembersInjector<PackageListingActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<PackageListingActivityPresenter> packageListingPresenterProvider) {
    return new PackageListingActivityMembersInjector(
        interactionsServiceProvider,
        logServiceProvider,
        forceUpdateUseCaseProvider,
        onBoardingRepositoryProvider,
        packageListingPresenterProvider);
  }

  @Override
  public void injectMembers(PackageListingActivity instance) {
    // Rejects a null activity before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, and each helper is given the provider itself, not a resolved
    // object.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
    BaseActivity_MembersInjector.injectLogService(instance, logService);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCase);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
    // The presenter is resolved with get() at injection time, so each injected activity makes its
    // own request to the presenter provider.
    instance.presenter = packageListingPresenter.get();
  }
}
