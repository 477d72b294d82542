/*
 * Dagger factory that builds a PostingAttributesPresenter. get takes a CategorizationRepository
 * from its provider and passes it to the constructor, then runs the members injector on the new
 * instance and returns it. Each get call builds a new presenter and asks the provider again;
 * create is a static shorthand for the constructor.
 */
package olx.com.delorean.domain.posting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;

public final class PostingAttributesPresenter_Factory implements Factory<PostingAttributesPresenter> {
  private final MembersInjector<PostingAttributesPresenter> postingAttributesPresenterMembersInjector;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  public PostingAttributesPresenter_Factory(
      MembersInjector<PostingAttributesPresenter> postingAttributesPresenterMembersInjector,
      Provider<CategorizationRepository> categorizationRepositoryProvider) {
    this.postingAttributesPresenterMembersInjector = postingAttributesPresenterMembersInjector;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
  }

  @Override
  public PostingAttributesPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        postingAttributesPresenterMembersInjector,
        new PostingAttributesPresenter(categorizationRepositoryProvider.get()));
  }

  public static Factory<PostingAttributesPresenter> create(
      MembersInjector<PostingAttributesPresenter> postingAttributesPresenterMembersInjector,
      Provider<CategorizationRepository> categorizationRepositoryProvider) {
    return new PostingAttributesPresenter_Factory(postingAttributesPresenterMembersInjector, categorizationRepositoryProvider);
  }
}
