/*
 * Fills a PostingPriceFragment's presenter and A/B test service fields from two Providers stored
 * at construction; each injection calls get() on both once, presenter first.
 */
package olx.com.delorean.view.posting.postingFlow;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.posting.presenter.PostingPricePresenter;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingPriceFragmentMembersInjector implements MembersInjector<PostingPriceFragment> {
  private final Provider<PostingPricePresenter> postingPricePresenterProvider;
  private final Provider<ABTestService> abTestServiceProvider;

  public PostingPriceFragmentMembersInjector(
      Provider<PostingPricePresenter> postingPricePresenterProvider,
      Provider<ABTestService> abTestServiceProvider) {
    // These asserts only check when assertions are enabled, so otherwise a null provider surfaces
    // at injection time instead.
    assert postingPricePresenterProvider != null;
    this.postingPricePresenterProvider = postingPricePresenterProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Forwards both providers to the constructor; callers get back the MembersInjector interface.
   */
  public static MembersInjector<PostingPriceFragment> create(
      Provider<PostingPricePresenter> postingPricePresenterProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new PostingPriceFragmentMembersInjector(
        postingPricePresenterProvider,
        abTestServiceProvider);
  }

  @Override
  public void injectMembers(PostingPriceFragment instance) {
    injectPostingPriceFragment(instance);
  }

  /**
   * A null fragment throws NullPointerException before either provider is used, so no dependency
   * is created for it.
   */
  public void injectPostingPriceFragment(PostingPriceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = postingPricePresenterProvider.get();
    instance.abTestService = abTestServiceProvider.get();
  }
}
