/*
 * Dagger factory for PhoneLoginIdentifierPresenter. It keeps a MembersInjector and one Provider
 * for each of the seven constructor arguments. Each get() builds a fresh presenter from freshly
 * requested provider values, applies member injection to it and returns it. create is a static
 * shortcut for the constructor.
 */
package olx.com.delorean.domain.auth.loginidentifier.phone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class PhoneLoginIdentifierPresenter_Factory implements Factory<PhoneLoginIdentifierPresenter> {
  /**
   * Run on each newly constructed presenter before get() returns it.
   */
  private final MembersInjector<PhoneLoginIdentifierPresenter> phoneLoginIdentifierPresenterMembersInjector;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;
  /**
   * Declared before countryRepositoryProvider to match the presenter constructor, where
   * findUserUseCase precedes countryRepository, the reverse of the email presenter.
   */
  private final Provider<FindUserUseCase> findUserUseCaseProvider;
  private final Provider<CountryRepository> countryRepositoryProvider;
  /**
   * Feeds the user session repository that only the phone presenter takes; the email factory has
   * no such provider.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<Gson> converterProvider;

  /**
   * Stores the providers without calling them, so building the factory requests no dependency.
   */
  public PhoneLoginIdentifierPresenter_Factory(MembersInjector<PhoneLoginIdentifierPresenter> phoneLoginIdentifierPresenterMembersInjector, Provider<AuthContext> authContextProvider, Provider<TrackingService> trackingServiceProvider, Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, Provider<FindUserUseCase> findUserUseCaseProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<Gson> converterProvider) {  
    this.phoneLoginIdentifierPresenterMembersInjector = phoneLoginIdentifierPresenterMembersInjector;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.findUserUseCaseProvider = findUserUseCaseProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * Every Provider is queried on each call and a new presenter is constructed each time. Callers
   * that need one shared presenter must keep the returned instance.
   */
  @Override public PhoneLoginIdentifierPresenter get() {    
    return MembersInjectors.injectMembers(phoneLoginIdentifierPresenterMembersInjector, new PhoneLoginIdentifierPresenter(authContextProvider.get(), trackingServiceProvider.get(), loginResourcesRepositoryProvider.get(), findUserUseCaseProvider.get(), countryRepositoryProvider.get(), userSessionRepositoryProvider.get(), converterProvider.get()));
  }

  /**
   * Equivalent to the public constructor with the same parameter order, so callers must pass
   * findUserUseCase before countryRepository.
   */
  public static Factory<PhoneLoginIdentifierPresenter> create(MembersInjector<PhoneLoginIdentifierPresenter> phoneLoginIdentifierPresenterMembersInjector, Provider<AuthContext> authContextProvider, Provider<TrackingService> trackingServiceProvider, Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, Provider<FindUserUseCase> findUserUseCaseProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<Gson> converterProvider) {  
    return new PhoneLoginIdentifierPresenter_Factory(phoneLoginIdentifierPresenterMembersInjector, authContextProvider, trackingServiceProvider, loginResourcesRepositoryProvider, findUserUseCaseProvider, countryRepositoryProvider, userSessionRepositoryProvider, converterProvider);
  }
}
