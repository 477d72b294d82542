/*
 * Dagger members injector that fills the category selection fragment's two injectable fields from
 * providers. The static create factory and the constructor only store the providers. injectMembers
 * asks each provider for a value at call time, so each provider's scope decides whether fragments
 * share instances.
 */
package olx.com.delorean.view.posting.postingFlow;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.posting.presenter.PostingCategorySelectionPresenter;
import olx.com.delorean.domain.repository.CountryRepository;

public final class PostingCategorySelectionFragmentMembersInjector implements MembersInjector<PostingCategorySelectionFragment> {
  private final Provider<CountryRepository> countryRepositoryProvider;
  private final Provider<PostingCategorySelectionPresenter> presenterProvider;

  public PostingCategorySelectionFragmentMembersInjector(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<PostingCategorySelectionPresenter> presenterProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostingCategorySelectionFragment> create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<PostingCategorySelectionPresenter> presenterProvider) {
    return new PostingCategorySelectionFragmentMembersInjector(countryRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PostingCategorySelectionFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which needs them to be non-private on the fragment.
    instance.countryRepository = countryRepositoryProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
