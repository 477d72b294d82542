/*
 * Sets the dependencies of a FilterActivity. The first four go through the BaseActivity injector
 * helpers, which fill the fields that the base activity declares. The last two, gson and
 * userRepository, are written straight onto the activity. The constructor stores six providers,
 * create is a static shortcut for it, and injectMembers pulls from them only at injection time,
 * with base-class fields set before the subclass fields.
 */
package olx.com.delorean.view.filter;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;

public final class FilterActivityInjector implements MembersInjector<FilterActivity> {
  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the search experience context repository, which ends up in the activity's
   * userRepository field.
   */
  private final Provider<SearchExperienceContextRepository> userRepositoryProvider;

  public FilterActivityInjector(Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<SearchExperienceContextRepository> userRepositoryProvider) {  
    // Every provider must be non-null. These checks are Java asserts, so they act only when
    // assertions are enabled at run time.
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCaseProvider = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<SearchExperienceContextRepository> userRepositoryProvider) {  
      return new FilterActivityInjector(interactionsServiceProvider, logServiceProvider, forceUpdateUseCaseProvider, onBoardingRepositoryProvider, gsonProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {  
    // A null activity fails here with a clear message before any helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the provider itself rather than a resolved value, and each one covers
    // one field of the base activity.
    olx.com.delorean.view.base.BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    olx.com.delorean.view.base.BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    olx.com.delorean.view.base.BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCaseProvider);
    olx.com.delorean.view.base.BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
    // These two are resolved here, with one get call each per injection, so the activity holds
    // whatever instance the provider returns at that moment.
    instance.gson = gsonProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }
}
