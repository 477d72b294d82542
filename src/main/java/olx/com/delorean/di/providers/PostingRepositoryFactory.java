/*
 * Binds PostingRepository to whatever DataModule.bindPostingRepository returns for the
 * PostingNetwork taken from its provider.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.posting.repository.PostingNetwork;
import olx.com.delorean.domain.posting.repository.PostingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostingRepositoryFactory implements Factory<PostingRepository> {
  private final DataModule module;
  private final Provider<PostingNetwork> postingNetworkProvider;

  public PostingRepositoryFactory(DataModule module, Provider<PostingNetwork> postingNetworkProvider) {
    // These checks use only assert, so with assertions off a null module or provider is accepted
    // here.
    assert module != null;
    this.module = module;
    assert postingNetworkProvider != null;
    this.postingNetworkProvider = postingNetworkProvider;
  }

  @Override
  public PostingRepository get() {
    // The PostingNetwork is requested on each call, and checkNotNull turns a null module result
    // into a NullPointerException.
    return Preconditions.checkNotNull(module.bindPostingRepository(postingNetworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory as the Factory interface rather than the concrete class.
   */
  public static Factory<PostingRepository> create(DataModule module, Provider<PostingNetwork> postingNetworkProvider) {
    return new PostingRepositoryFactory(module, postingNetworkProvider);
  }
}
