/*
 * Dagger factory that builds EmailLoginIdentifierPresenter instances. It holds a MembersInjector
 * and one Provider per constructor argument. Each get() pulls a value from every Provider,
 * constructs a new presenter, runs member injection on it and returns it. The static create method
 * is a plain wrapper around the constructor.
 */
package olx.com.delorean.domain.auth.loginidentifier.email;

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

public final class EmailLoginIdentifierPresenter_Factory implements Factory<EmailLoginIdentifierPresenter> {
  /**
   * Applied to each new presenter right after construction to fill its injected members before
   * get() returns it.
   */
  private final MembersInjector<EmailLoginIdentifierPresenter> emailLoginIdentifierPresenterMembersInjector;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;
  private final Provider<CountryRepository> countryRepositoryProvider;
  private final Provider<FindUserUseCase> findUserUseCaseProvider;
  /**
   * Supplies the Gson instance the presenter receives as jsonConverter.
   */
  private final Provider<Gson> converterProvider;

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public EmailLoginIdentifierPresenter_Factory(MembersInjector<EmailLoginIdentifierPresenter> emailLoginIdentifierPresenterMembersInjector, Provider<AuthContext> authContextProvider, Provider<TrackingService> trackingServiceProvider, Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<FindUserUseCase> findUserUseCaseProvider, Provider<Gson> converterProvider) {  
    this.emailLoginIdentifierPresenterMembersInjector = emailLoginIdentifierPresenterMembersInjector;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.findUserUseCaseProvider = findUserUseCaseProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * Each call returns a distinct presenter, since a new one is constructed every time and every
   * Provider is asked again. Whether those Providers hand back shared objects depends on their own
   * bindings.
   */
  @Override public EmailLoginIdentifierPresenter get() {    
    // Arguments follow the presenter constructor's order, with countryRepository before
    // findUserUseCase.
    return MembersInjectors.injectMembers(emailLoginIdentifierPresenterMembersInjector, new EmailLoginIdentifierPresenter(authContextProvider.get(), trackingServiceProvider.get(), loginResourcesRepositoryProvider.get(), countryRepositoryProvider.get(), findUserUseCaseProvider.get(), converterProvider.get()));
  }

  /**
   * Same as calling the constructor directly. Its parameter order puts countryRepository before
   * findUserUseCase, the reverse of the phone presenter's factory.
   */
  public static Factory<EmailLoginIdentifierPresenter> create(MembersInjector<EmailLoginIdentifierPresenter> emailLoginIdentifierPresenterMembersInjector, Provider<AuthContext> authContextProvider, Provider<TrackingService> trackingServiceProvider, Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<FindUserUseCase> findUserUseCaseProvider, Provider<Gson> converterProvider) {  
    return new EmailLoginIdentifierPresenter_Factory(emailLoginIdentifierPresenterMembersInjector, authContextProvider, trackingServiceProvider, loginResourcesRepositoryProvider, countryRepositoryProvider, findUserUseCaseProvider, converterProvider);
  }
}
