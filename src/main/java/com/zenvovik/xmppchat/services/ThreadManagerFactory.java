/*
 * Builds ThreadManager instances for dependency injection. It holds one provider per constructor
 * argument. On each get() or newInstance() call it pulls a value from every provider and passes
 * them in the order the ThreadManager constructor expects. create is the static entry point that
 * wraps the providers in a new factory.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.network.services.ThreadsService;
import com.zenvovik.xmppchat.network.services.UserService;
import com.zenvovik.xmppchat.state.LoadingState;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.repository.PendingThreadRepository;
import com.zenvovik.xmppchat.utils.ProgressManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThreadManagerFactory implements Factory {

    private final Provider<ThreadsService> threadsServiceProvider;
    private final Provider<ProgressManager> syncSchedulerProvider;
    private final Provider<MessageArchiveFetcher> messageRequestSenderProvider;
    private final Provider<PendingThreadRepository> pendingThreadStoreProvider;
    private final Provider<ChatDatabase2> conversationExtraStoreProvider;
    private final Provider<LoadingState> loadingStateProvider;
    private final Provider<UserService> userServiceProvider;

    public ThreadManagerFactory(Provider<ThreadsService> threadsServiceProvider,
                                Provider<ProgressManager> syncSchedulerProvider,
                                Provider<MessageArchiveFetcher> messageRequestSenderProvider,
                                Provider<PendingThreadRepository> pendingThreadStoreProvider,
                                Provider<ChatDatabase2> conversationExtraStoreProvider,
                                Provider<LoadingState> loadingStateProvider, Provider<UserService> userServiceProvider) {
        // These null checks run only when Java assertions are enabled. Without them, a null
        // provider is stored and only fails when newInstance first calls it.
        assert threadsServiceProvider != null;
        this.threadsServiceProvider = threadsServiceProvider;
        assert syncSchedulerProvider != null;
        this.syncSchedulerProvider = syncSchedulerProvider;
        assert messageRequestSenderProvider != null;
        this.messageRequestSenderProvider = messageRequestSenderProvider;
        assert pendingThreadStoreProvider != null;
        this.pendingThreadStoreProvider = pendingThreadStoreProvider;
        assert conversationExtraStoreProvider != null;
        this.conversationExtraStoreProvider = conversationExtraStoreProvider;
        assert loadingStateProvider != null;
        this.loadingStateProvider = loadingStateProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Constructing a ThreadManager calls setListener on the scheduler and fetcher it receives, so
     * each new instance registers its own callbacks on those objects.
     */
    public ThreadManager newInstance() {
        return new ThreadManager(
                threadsServiceProvider.get(),
                syncSchedulerProvider.get(),
                messageRequestSenderProvider.get(),
                pendingThreadStoreProvider.get(),
                conversationExtraStoreProvider.get(),
                loadingStateProvider.get(),
                userServiceProvider.get());
    }

    /**
     * Takes the same arguments, in the same order, as the constructor, and returns the factory
     * typed as Factory<ThreadManager>.
     */
    public static Factory<ThreadManager> create(
            Provider<ThreadsService> threadsServiceProvider,
            Provider<ProgressManager> syncSchedulerProvider,
            Provider<MessageArchiveFetcher> messageRequestSenderProvider,
            Provider<PendingThreadRepository> pendingThreadStoreProvider,
            Provider<ChatDatabase2> conversationExtraStoreProvider,
            Provider<LoadingState> loadingStateProvider, Provider<UserService> userServiceProvider) {
        return new ThreadManagerFactory(
                threadsServiceProvider,
                syncSchedulerProvider,
                messageRequestSenderProvider,
                pendingThreadStoreProvider,
                conversationExtraStoreProvider,
                loadingStateProvider, userServiceProvider);
    }
}
