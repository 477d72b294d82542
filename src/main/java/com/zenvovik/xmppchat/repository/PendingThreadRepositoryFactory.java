/*
 * A Dagger factory that builds a new PendingThreadRepository from the database provider on each
 * get().
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingThreadRepositoryFactory implements Factory<PendingThreadRepository> {
    private final Provider<ChatDatabase> databaseProvider;

    public PendingThreadRepositoryFactory(
            Provider<ChatDatabase> databaseProvider) {
        // Checked only when assertions are enabled.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PendingThreadRepository get() {
        return new PendingThreadRepository(databaseProvider.get());
    }

    public static Factory<PendingThreadRepository> factoryOf(
            Provider<ChatDatabase> databaseProvider) {
        return new PendingThreadRepositoryFactory(databaseProvider);
    }
}
