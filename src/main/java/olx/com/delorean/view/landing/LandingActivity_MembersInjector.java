/*
 * Fills the dependency fields of a LandingActivity from seven providers. The constructor, or the
 * static create method, stores the providers. injectMembers then runs on each activity. It routes
 * the first four dependencies through BaseActivity_MembersInjector's static helpers for inherited
 * fields and assigns the last three directly. Every injectMembers call asks the providers again,
 * so whether activities share instances depends on how each provider is scoped.
 */
package olx.com.delorean.view.landing;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  /**
   * Providers are held instead of values, so nothing is resolved until injectMembers runs on an
   * activity.
   */
  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<SearchExperienceContextRepository>
      searchExperienceContextRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public LandingActivity_MembersInjector(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Each assert runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and fails later, when injectMembers uses it.
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCaseProvider = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert filterRepositoryProvider != null;
    this.filterRepositoryProvider = filterRepositoryProvider;
    assert searchExperienceContextRepositoryProvider != null;
    this.searchExperienceContextRepositoryProvider = searchExperienceContextRepositoryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds the same injector as the constructor, but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<LandingActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new LandingActivity_MembersInjector(
        interactionsServiceProvider,
        logServiceProvider,
        forceUpdateUseCaseProvider,
        onBoardingRepositoryProvider,
        filterRepositoryProvider,
        searchExperienceContextRepositoryProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    // A null activity fails at once, before any provider is touched or any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go through BaseActivity_MembersInjector, which receives the provider itself
    // rather than a value. When get() is called for these four is therefore up to those helpers.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCaseProvider);
    BaseActivity_MembersInjector.injectOnBoardingRepository(
        instance, onBoardingRepositoryProvider);
    // Fields declared on LandingActivity are written directly, which needs them to be visible
    // within this package. Each get() here runs once per injected activity.
    instance.filterRepository = filterRepositoryProvider.get();
    instance.searchExperienceContextRepository = searchExperienceContextRepositoryProvider.get();
    instance.gson = gsonProvider.get();
  }
}
