/*
 * Builds DeepLinkPresenter instances for Dagger from five dependency providers plus a members
 * injector. Each get() asks every provider for a value, constructs a fresh presenter with them in
 * constructor order, then runs the members injector on it before returning it. create() is the
 * static entry point that wires the providers in. The factory holds no presenter itself, so
 * separate calls share only what the providers return.
 */
package olx.com.delorean.view.notificationCenter.deeplink;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public final class DeepLinkPresenter_Factory implements Factory<DeepLinkPresenter> {
  private final MembersInjector<DeepLinkPresenter> membersInjector;

  private final Provider<DeepLinkUrlParser> parserProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<GetAdUseCase> getAdUseCaseProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider;

  public DeepLinkPresenter_Factory(
      MembersInjector<DeepLinkPresenter> membersInjector,
      Provider<DeepLinkUrlParser> parserProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GetAdUseCase> getAdUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider) {  
    // These asserts run only when assertions are enabled at runtime; without them, the constructor
    // stores the arguments as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    assert getAdUseCaseProvider != null;
    this.getAdUseCaseProvider = getAdUseCaseProvider;
    assert getProfileUseCaseProvider != null;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    assert searchExperienceContextRepositoryProvider != null;
    this.searchExperienceContextRepositoryProvider = searchExperienceContextRepositoryProvider;
  }

  @Override
  public DeepLinkPresenter get() {  
    return newPresenter();
  }

  /**
   * The provider order must match DeepLinkPresenter's constructor parameters. injectMembers hands
   * back the same presenter after field injection, and get() returns it.
   */
  public DeepLinkPresenter newPresenter() {
      return MembersInjectors.injectMembers(membersInjector, new DeepLinkPresenter(parserProvider.get(),
              userSessionRepositoryProvider.get(), getAdUseCaseProvider.get(), getProfileUseCaseProvider.get(),
              searchExperienceContextRepositoryProvider.get()));
  }

  /**
   * Forwards every argument unchanged to the constructor, so the same asserts apply.
   */
  public static Factory<DeepLinkPresenter> create(
      MembersInjector<DeepLinkPresenter> membersInjector,
      Provider<DeepLinkUrlParser> parserProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GetAdUseCase> getAdUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider) {  
    return new DeepLinkPresenter_Factory(membersInjector, parserProvider, userSessionRepositoryProvider,
        getAdUseCaseProvider, getProfileUseCaseProvider, searchExperienceContextRepositoryProvider);
  }
}
