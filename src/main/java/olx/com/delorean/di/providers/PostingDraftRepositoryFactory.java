/*
 * Exposes PostingDraftDeviceStorage as the PostingDraftRepository interface. get() resolves the
 * storage from its provider, passes it through module.bindPostingDraftRepository, and returns the
 * result once checkNotNull has confirmed it is not null. Nothing is cached, so each call repeats
 * the provider lookup and the module call.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.posting.repository.PostingDraftDeviceStorage;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;

public final class PostingDraftRepositoryFactory implements dagger.internal.Factory<PostingDraftRepository> {
    private final AppModule2 module;

    private final javax.inject.Provider<PostingDraftDeviceStorage> postingDraftDeviceStorage;

    public PostingDraftRepositoryFactory(AppModule2 module,
            javax.inject.Provider<PostingDraftDeviceStorage> postingDraftDeviceStorage) {
        assert module != null;
        this.module = module;
        // Skipped unless assertions are enabled; a null provider then fails at the first get().
        assert postingDraftDeviceStorage != null;
        this.postingDraftDeviceStorage = postingDraftDeviceStorage;
    }

    @Override
    public PostingDraftRepository get() {
        return providePostingDraftRepository();
    }

    public PostingDraftRepository providePostingDraftRepository() {
        return dagger.internal.Preconditions.checkNotNull(module.bindPostingDraftRepository(postingDraftDeviceStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, with the same checks.
     */
    public static dagger.internal.Factory<PostingDraftRepository> create(AppModule2 module,
            javax.inject.Provider<PostingDraftDeviceStorage> postingDraftDeviceStorage) {
        return new PostingDraftRepositoryFactory(module, postingDraftDeviceStorage);
    }
}
