/*
 * A Dagger factory that builds a new MessageRepository2 on each get(), taking the database and the
 * AdRepository from their providers at that moment.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageRepositoryFactory implements Factory<MessageRepository2> {
    private final Provider<ChatDatabase> databaseProvider;
    private final Provider<AdRepository> itemCacheProvider;

    public MessageRepositoryFactory(
            Provider<ChatDatabase> databaseProvider,
            Provider<AdRepository> itemCacheProvider) {
        // The null asserts are checked only with assertions enabled; otherwise a null provider
        // fails later in get().
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert itemCacheProvider != null;
        this.itemCacheProvider = itemCacheProvider;
    }

    @Override
    public MessageRepository2 get() {
        return new MessageRepository2(databaseProvider.get(), itemCacheProvider.get());
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface.
     */
    public static Factory<MessageRepository2> factoryOf(
            Provider<ChatDatabase> databaseProvider,
            Provider<AdRepository> itemCacheProvider) {
        return new MessageRepositoryFactory(databaseProvider, itemCacheProvider);
    }
}
