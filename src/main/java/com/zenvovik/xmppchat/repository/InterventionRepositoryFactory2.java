/*
 * A Dagger factory that builds a new InterventionRepository3 on each get(), taking the database
 * and metadata repository from their providers at that moment.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InterventionRepositoryFactory2 implements Factory<InterventionRepository3> {
    private final Provider<ChatDatabase> databaseProvider;
    private final Provider<InterventionRepository2> metadataProvider;

    public InterventionRepositoryFactory2(
            Provider<ChatDatabase> databaseProvider,
            Provider<InterventionRepository2> metadataProvider) {
        // The null asserts run only when the JVM has assertions enabled; otherwise a null provider
        // is stored and fails later in get().
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert metadataProvider != null;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public InterventionRepository3 get() {
        return new InterventionRepository3(databaseProvider.get(), metadataProvider.get());
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface.
     */
    public static Factory<InterventionRepository3> factoryOf(
            Provider<ChatDatabase> databaseProvider,
            Provider<InterventionRepository2> metadataProvider) {
        return new InterventionRepositoryFactory2(databaseProvider, metadataProvider);
    }
}
