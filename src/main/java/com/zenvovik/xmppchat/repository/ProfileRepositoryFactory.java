/*
 * A Dagger factory that builds a new ProfileRepository2 from the database provider on each get().
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository2> {
    private final Provider<ChatDatabase> databaseProvider;

    public ProfileRepositoryFactory(
            Provider<ChatDatabase> databaseProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later in
        // get().
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ProfileRepository2 get() {
        return new ProfileRepository2(databaseProvider.get());
    }

    public static Factory<ProfileRepository2> factoryOf(
            Provider<ChatDatabase> databaseProvider) {
        return new ProfileRepositoryFactory(databaseProvider);
    }
}
