package olx.com.delorean.view.posting.postingFlow;

import javax.a.a_2;

import b.b_2;
import olx.com.delorean.domain.posting.presenter.PostingPricePresenter;
import olx.com.delorean.domain.service.ABTestService;

/**
 * Sets PostingPriceFragment's presenter and abTestService. Each injection calls get() once per
 * field.
 */
public final class PostingPriceFragmentMembersInjector implements b_2<PostingPriceFragment> {
  private final a_2<PostingPricePresenter> postingPricePresenterProvider;
  private final a_2<ABTestService> abTestServiceProvider;

  public PostingPriceFragmentMembersInjector(
      a_2<PostingPricePresenter> postingPricePresenterProvider,
      a_2<ABTestService> abTestServiceProvider) {
    // Only checked when assertions are enabled.
    assert postingPricePresenterProvider != null;
    this.postingPricePresenterProvider = postingPricePresenterProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  public static b_2<PostingPriceFragment> create(
      a_2<PostingPricePresenter> postingPricePresenterProvider,
      a_2<ABTestService> abTestServiceProvider) {
    return new PostingPriceFragmentMembersInjector(
        postingPricePresenterProvider,
        abTestServiceProvider);
  }

  @Override
  public void injectMembers(PostingPriceFragment instance) {
    injectPostingPriceFragment(instance);
  }

  /**
   * A null instance throws NullPointerException before any field is assigned.
   */
  public void injectPostingPriceFragment(PostingPriceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = postingPricePresenterProvider.get();
    instance.abTestService = abTestServiceProvider.get();
  }
}
