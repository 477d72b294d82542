/*
 * Dagger factory that builds PreferenceCustomHeadersPresenter. It holds one provider for each of
 * the three use cases plus a members injector. Each get() asks every provider for a value, calls
 * the presenter's constructor with them, and then runs member injection on the new instance. The
 * static create method is only a shortcut for the constructor.
 */
package olx.com.delorean.domain.preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.DeleteCustomHeaderUseCase;
import olx.com.delorean.domain.interactor.GetCustomHeadersUseCase;
import olx.com.delorean.domain.interactor.SaveCustomHeaderUseCase;

public final class PreferenceCustomHeadersPresenter_Factory implements Factory<PreferenceCustomHeadersPresenter> {
  /**
   * Applied after construction to fill any injected members of the presenter that the constructor
   * does not take.
   */
  private final MembersInjector<PreferenceCustomHeadersPresenter>
      preferenceCustomHeadersPresenterMembersInjector;

  private final Provider<GetCustomHeadersUseCase> getCustomHeadersUseCaseProvider;

  private final Provider<SaveCustomHeaderUseCase> saveCustomHeaderUseCaseProvider;

  private final Provider<DeleteCustomHeaderUseCase> deleteCustomHeaderUseCaseProvider;

  public PreferenceCustomHeadersPresenter_Factory(
      MembersInjector<PreferenceCustomHeadersPresenter>
          preferenceCustomHeadersPresenterMembersInjector,
      Provider<GetCustomHeadersUseCase> getCustomHeadersUseCaseProvider,
      Provider<SaveCustomHeaderUseCase> saveCustomHeaderUseCaseProvider,
      Provider<DeleteCustomHeaderUseCase> deleteCustomHeaderUseCaseProvider) {
    this.preferenceCustomHeadersPresenterMembersInjector =
        preferenceCustomHeadersPresenterMembersInjector;
    this.getCustomHeadersUseCaseProvider = getCustomHeadersUseCaseProvider;
    this.saveCustomHeaderUseCaseProvider = saveCustomHeaderUseCaseProvider;
    this.deleteCustomHeaderUseCaseProvider = deleteCustomHeaderUseCaseProvider;
  }

  @Override
  public PreferenceCustomHeadersPresenter get() {
    // Each call makes a new presenter and reads the providers again, so whether the use cases are
    // shared depends on how the providers are scoped. The constructor argument order must match
    // the presenter's order: get, save, delete. MembersInjectors.injectMembers returns the same
    // instance once it is injected.
    return MembersInjectors.injectMembers(
        preferenceCustomHeadersPresenterMembersInjector,
        new PreferenceCustomHeadersPresenter(
            getCustomHeadersUseCaseProvider.get(),
            saveCustomHeaderUseCaseProvider.get(),
            deleteCustomHeaderUseCaseProvider.get()));
  }

  /**
   * Wraps the four arguments in a new factory without checking them, and returns it typed as the
   * Factory interface.
   */
  public static Factory<PreferenceCustomHeadersPresenter> create(
      MembersInjector<PreferenceCustomHeadersPresenter>
          preferenceCustomHeadersPresenterMembersInjector,
      Provider<GetCustomHeadersUseCase> getCustomHeadersUseCaseProvider,
      Provider<SaveCustomHeaderUseCase> saveCustomHeaderUseCaseProvider,
      Provider<DeleteCustomHeaderUseCase> deleteCustomHeaderUseCaseProvider) {
    return new PreferenceCustomHeadersPresenter_Factory(
        preferenceCustomHeadersPresenterMembersInjector,
        getCustomHeadersUseCaseProvider,
        saveCustomHeaderUseCaseProvider,
        deleteCustomHeaderUseCaseProvider);
  }
}
