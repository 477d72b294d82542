/*
 * Dagger members injector that fills the fragment's three package-private dependencies from their
 * providers. create only wraps the constructor. injectMembers pulls a value from each provider on
 * every call and assigns it straight into the field. It rejects a null instance with
 * NullPointerException before assigning anything.
 */
package olx.com.delorean.fragments.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.GetLocationUseCase;
import olx.com.delorean.domain.repository.FilterRepository;

public final class SelectLocationMapFragment_MembersInjector implements MembersInjector<SelectLocationMapFragment> {
  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<android.content.Context> appContextProvider;

  public SelectLocationMapFragment_MembersInjector(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<android.content.Context> appContextProvider) {
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<SelectLocationMapFragment> create(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<android.content.Context> appContextProvider) {
    return new SelectLocationMapFragment_MembersInjector(
        getLocationUseCaseProvider, filterRepositoryProvider, appContextProvider);
  }

  @Override
  public void injectMembers(SelectLocationMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share instances depends on each
    // provider's scoping.
    instance.getLocationUseCase = getLocationUseCaseProvider.get();
    instance.filterRepository = filterRepositoryProvider.get();
    instance.appContext = appContextProvider.get();
  }
}
