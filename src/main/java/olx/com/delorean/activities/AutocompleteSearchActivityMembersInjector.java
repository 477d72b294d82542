/*
 * Fills an AutocompleteSearchActivity's dependencies from seven Dagger providers that are captured
 * once at construction. On each injection, the four dependencies shared by every BaseActivity go
 * through BaseActivity_MembersInjector. Then the Gson, the search-context repository and the place
 * repository are resolved with get() and assigned straight to the activity's own fields.
 */
package olx.com.delorean.activities;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class AutocompleteSearchActivityMembersInjector implements MembersInjector<AutocompleteSearchActivity> {
	
  /**
   * Each field holds a provider, not a value, and get() runs on every injection. Whether two
   * activities share an object depends on the provider's scope.
   */
  private final Provider<InteractionsService> interactionsService;
  private final Provider<LogService> logService;
  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;
  private final Provider<OnBoardingRepository> onBoardingRepository;
  private final Provider<Gson> gson;
  private final Provider<SearchExperienceContextRepository> searchExperienceContextRepository;
  private final Provider<PlaceRepository> placeRepository;
	
  public AutocompleteSearchActivityMembersInjector(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<Gson> gson, Provider<SearchExperienceContextRepository> searchExperienceContextRepository, Provider<PlaceRepository> placeRepository) {  
    // Java assertions run only when enabled. Without them, a null provider is stored here and
    // fails only once injection uses it.
    assert interactionsService != null;
    this.interactionsService = interactionsService;  
    assert logService != null;
    this.logService = logService;  
    assert eventListenerUseCase != null;
    this.eventListenerUseCase = eventListenerUseCase;  
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;  
    assert gson != null;
    this.gson = gson;  
    assert searchExperienceContextRepository != null;
    this.searchExperienceContextRepository = searchExperienceContextRepository;  
    assert placeRepository != null;
    this.placeRepository = placeRepository;
  }
	
  /**
   * Static factory that returns the injector typed as Dagger's MembersInjector interface, with the
   * same argument order as the constructor.
   */
  public static MembersInjector<AutocompleteSearchActivity> create(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<Gson> gson, Provider<SearchExperienceContextRepository> searchExperienceContextRepository, Provider<PlaceRepository> placeRepository) {  
    return new AutocompleteSearchActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository, gson, searchExperienceContextRepository, placeRepository);
  }
  
  /**
   * Dagger's entry point only forwards to the typed method below, so both paths behave the same.
   */
  @Override
  public void injectMembers(AutocompleteSearchActivity instance) {
    injectAutocompleteSearchActivity(instance);
  }
  
  public void injectAutocompleteSearchActivity(AutocompleteSearchActivity instance) {
    // A null activity is rejected before any provider is called, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the three fields of the activity itself. Each
    // get() runs at this moment, so an exception from a provider leaves the earlier fields set and
    // the later ones untouched.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);    BaseActivity_MembersInjector.injectLogService(instance, logService);    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);    instance.gson = gson.get();    instance.contextRepository = searchExperienceContextRepository.get();    instance.placeRepository = placeRepository.get();  }
}
