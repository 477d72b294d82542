/*
 * Exposes a ConversationDbRepository as the ConversationRepository interface. get() fetches the
 * concrete repository from its provider and passes it through module.bindConversationRepository,
 * then returns that value after a null check. The factory holds only the module and the provider
 * and keeps no result, so instance sharing is decided by the provider and the module.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.domain.chat.repository.ConversationRepository;

public final class ConversationRepositoryFactory implements dagger.internal.Factory<ConversationRepository> {
    private final AppModule2 module;

    private final javax.inject.Provider<ConversationDbRepository> conversationDbRepository;

    public ConversationRepositoryFactory(AppModule2 module,
            javax.inject.Provider<ConversationDbRepository> conversationDbRepository) {
        assert module != null;
        this.module = module;
        // When assertions are disabled this check is skipped, and a null provider shows up as a
        // NullPointerException on the first get().
        assert conversationDbRepository != null;
        this.conversationDbRepository = conversationDbRepository;
    }

    @Override
    public ConversationRepository get() {
        return provideConversationRepository();
    }

    public ConversationRepository provideConversationRepository() {
        return dagger.internal.Preconditions.checkNotNull(module.bindConversationRepository(conversationDbRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ConversationRepository> create(AppModule2 module,
            javax.inject.Provider<ConversationDbRepository> conversationDbRepository) {
        return new ConversationRepositoryFactory(module, conversationDbRepository);
    }
}
