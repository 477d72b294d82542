/*
 * Dagger factory that builds a PostingGalleryPresenter. get takes a CategorizationRepository from
 * its provider, constructs the presenter with it, then runs the members injector on the new
 * instance. A new presenter comes from each get call, and create is a static shorthand for the
 * constructor.
 */
package olx.com.delorean.domain.posting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;

public final class PostingGalleryPresenter_Factory implements Factory<PostingGalleryPresenter> {
  private final MembersInjector<PostingGalleryPresenter> postingGalleryPresenterMembersInjector;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  public PostingGalleryPresenter_Factory(
      MembersInjector<PostingGalleryPresenter> postingGalleryPresenterMembersInjector,
      Provider<CategorizationRepository> categorizationRepositoryProvider) {
    this.postingGalleryPresenterMembersInjector = postingGalleryPresenterMembersInjector;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
  }

  @Override
  public PostingGalleryPresenter get() {
    // Construction comes before member injection, so injected fields are set only after the
    // constructor has run.
    return MembersInjectors.injectMembers(
        postingGalleryPresenterMembersInjector,
        new PostingGalleryPresenter(categorizationRepositoryProvider.get()));
  }

  public static Factory<PostingGalleryPresenter> create(
      MembersInjector<PostingGalleryPresenter> postingGalleryPresenterMembersInjector,
      Provider<CategorizationRepository> categorizationRepositoryProvider) {
    return new PostingGalleryPresenter_Factory(postingGalleryPresenterMembersInjector, categorizationRepositoryProvider);
  }
}
