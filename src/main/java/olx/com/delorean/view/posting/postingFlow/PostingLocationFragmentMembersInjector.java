/*
 * Dagger members injector that fills the location fragment's presenter, Gson and test-service
 * fields from three providers. create and the constructor only store the providers. Each
 * injectMembers call asks every provider for a value, so a provider's scope decides whether
 * fragments share instances.
 */
package olx.com.delorean.view.posting.postingFlow;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.posting.presenter.PostingLocationPresenter;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingLocationFragmentMembersInjector implements MembersInjector<PostingLocationFragment> {
  private final Provider<PostingLocationPresenter> presenterProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ABTestService> abTestServiceProvider;

  public PostingLocationFragmentMembersInjector(Provider<PostingLocationPresenter> presenterProvider,
      Provider<Gson> gsonProvider, Provider<ABTestService> abTestServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  public static MembersInjector<PostingLocationFragment> create(
      Provider<PostingLocationPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<ABTestService> abTestServiceProvider) {
    // Static factory with the same effect as calling the constructor.
    return new PostingLocationFragmentMembersInjector(presenterProvider, gsonProvider, abTestServiceProvider);
  }

  @Override
  public void injectMembers(PostingLocationFragment instance) {
    // A null fragment fails fast with a NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.gson = gsonProvider.get();
    instance.abTestService = abTestServiceProvider.get();
  }
}
