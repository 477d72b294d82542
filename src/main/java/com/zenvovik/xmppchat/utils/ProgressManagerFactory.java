/*
 * A Dagger-style factory that builds a new ProgressManager on each get(), drawing its SyncState
 * from the injected provider. Whether those managers share one SyncState depends on how that
 * provider is scoped.
 */
package com.zenvovik.xmppchat.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressManagerFactory implements Factory<ProgressManager> {
    private final Provider<SyncState> progressStateProvider;

    public ProgressManagerFactory(Provider<SyncState> progressStateProvider) {
        // assert runs only when assertions are enabled. Otherwise a null provider goes unnoticed
        // until get() is called.
        assert progressStateProvider != null;
        this.progressStateProvider = progressStateProvider;
    }

    @Override
    public ProgressManager get() {
        return new ProgressManager(progressStateProvider.get());
    }

    public static Factory<ProgressManager> create(Provider<SyncState> progressStateProvider) {
        return new ProgressManagerFactory(progressStateProvider);
    }
}
