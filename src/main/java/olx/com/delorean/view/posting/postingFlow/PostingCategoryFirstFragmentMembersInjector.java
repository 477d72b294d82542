/*
 * Dagger members injector for PostingCategoryFirstFragment. create wraps two providers, and
 * injectMembers copies one value from each into the fragment's protected fields, which this class
 * can assign because it shares the fragment's package.
 */
package olx.com.delorean.view.posting.postingFlow;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.posting.presenter.PostingCategoryFirstPresenter;
import olx.com.delorean.domain.repository.CountryRepository;

public final class PostingCategoryFirstFragmentMembersInjector implements MembersInjector<PostingCategoryFirstFragment> {
  private final Provider<PostingCategoryFirstPresenter> presenterProvider;
  private final Provider<CountryRepository> countryRepositoryProvider;

  public PostingCategoryFirstFragmentMembersInjector(
      Provider<PostingCategoryFirstPresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<PostingCategoryFirstFragment> create(
      Provider<PostingCategoryFirstPresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new PostingCategoryFirstFragmentMembersInjector(presenterProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(PostingCategoryFirstFragment instance) {
    // A null fragment is rejected rather than silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection, so sharing depends on each provider's scope.
    instance.presenter = presenterProvider.get();
    instance.countryRepository = countryRepositoryProvider.get();
  }
}
