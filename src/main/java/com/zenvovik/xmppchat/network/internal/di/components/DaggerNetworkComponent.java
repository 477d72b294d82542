/*
 * Wires the network layer in the shape of generated Dagger code: Builder collects the two modules,
 * initialize turns each module method into a provider, and the interface getters read those
 * providers. The chat database feeds the DAO, OkHttp and Gson feed Retrofit, and Retrofit feeds
 * the API and service providers, so asking for a service builds its whole chain on first use. Most
 * providers are wrapped in DoubleCheck and built once; the request counter and the downloading
 * behaviour go to the module on every call. mamComponent adds a subcomponent that shares this
 * component's history API.
 */
package com.zenvovik.xmppchat.network.internal.di.components;

import com.google.gson.Gson;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.media.MediaStore2;
import com.zenvovik.xmppchat.network.contracts.MessageHistoryApi;
import com.zenvovik.xmppchat.network.internal.di.modules.AppModule;
import com.zenvovik.xmppchat.network.internal.di.modules.HttpMamModule;
import com.zenvovik.xmppchat.network.internal.di.modules.NetworkModule;
import com.zenvovik.xmppchat.network.services.MessageHistoryService;
import com.zenvovik.xmppchat.network.services.MessageHistoryServiceV2;
import com.zenvovik.xmppchat.network.services.MultiMediaService;
import com.zenvovik.xmppchat.network.services.UserService;
import com.zenvovik.xmppchat.repository.PendingThreadRepositoryFactory;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.services.MessageArchiveFetcherFactory;
import com.zenvovik.xmppchat.services.PendingThreadsDownloadingBehaviour;
import com.zenvovik.xmppchat.services.StartupMetadataService;
import com.zenvovik.xmppchat.services.ThreadManager;
import com.zenvovik.xmppchat.services.ThreadManagerFactory;
import com.zenvovik.xmppchat.state.LoadingState;
import com.zenvovik.xmppchat.utils.ProgressManagerFactory;
import com.zenvovik.xmppchat.utils.RequestCounter;
import com.zenvovik.xmppchat.utils.SyncState;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger component in generated form. Singletons are held by DoubleCheck providers, so each is
 * built once, on first use.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
    /**
     * Assigned once in initialize; later providers reach earlier ones either by reading these
     * fields or by capturing their values.
     */
    private Provider<ChatDatabase> chatDatabaseProvider;
    private Provider<ChatDatabase2> xmppDaoProvider;
    private Provider<Gson> gsonProvider;
    private Provider<MediaStore2> trackingHelperProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<MessageHistoryApi> messageHistoryApiProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<StartupMetadataService> startupMetadataServiceProvider;
    private Provider<MultiMediaService> multiMediaServiceProvider;
    private Provider<ThreadManager> threadManagerProvider;
    /**
     * Kept because two getters call the module directly on each request instead of going through a
     * cached provider.
     */
    private AppModule appModule;

    private DaggerNetworkComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The lambdas read provider fields only when they run, so their order is loose, but the
     * ThreadManager factory receives xmppDaoProvider, userServiceProvider and chatDatabaseProvider
     * as values; those assignments must come before it, or it would hold nulls.
     */
    private void initialize(final Builder builder) {
        final AppModule app = builder.appModule;
        final NetworkModule network = builder.networkModule;
        this.appModule = app;
        // Both modules are non-null here: build throws without an AppModule and creates a
        // NetworkModule when none was set.
        this.chatDatabaseProvider = DoubleCheck.provider(app::provideChatDatabase);
        // The DAO is built on the same database instance that the pending-thread repositories
        // below read through chatDatabaseProvider.
        this.xmppDaoProvider = DoubleCheck.provider(() -> app.provideXmppDao(chatDatabaseProvider.get()));
        this.gsonProvider = DoubleCheck.provider(app::provideGson);
        this.trackingHelperProvider = DoubleCheck.provider(app::provideTrackingHelper);
        this.okHttpClientProvider = DoubleCheck.provider(network::provideOkHttpClient);
        // A single Retrofit, built from the one OkHttp client and Gson, backs every API and
        // service below.
        this.retrofitProvider = DoubleCheck.provider(() -> network.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get()));
        this.messageHistoryApiProvider = DoubleCheck.provider(() -> network.provideMessageHistoryApi(retrofitProvider.get()));
        this.userServiceProvider = DoubleCheck.provider(() -> network.provideUserService(retrofitProvider.get(), gsonProvider.get()));
        this.startupMetadataServiceProvider = DoubleCheck.provider(() ->
                network.provideStartupMetadataService(retrofitProvider.get(), xmppDaoProvider.get(), gsonProvider.get()));
        this.multiMediaServiceProvider = DoubleCheck.provider(() -> network.provideMultiMediaService(retrofitProvider.get()));
        // The DoubleCheck wrapper builds the ThreadManager once. It gets the threads service, a
        // progress manager factory that makes SyncState objects, an archive fetcher that uses a
        // MessageHistoryServiceV2 on the shared history API, two pending-thread repository
        // factories over the same database, the DAO, a LoadingState supplier and the user service.
        this.threadManagerProvider = DoubleCheck.provider(ThreadManagerFactory.create(
                () -> network.provideThreadsService(retrofitProvider.get()),
                new ProgressManagerFactory(SyncState::new),
                MessageArchiveFetcherFactory.create(() -> new MessageHistoryServiceV2(messageHistoryApiProvider.get()),
                        PendingThreadRepositoryFactory.factoryOf(chatDatabaseProvider)),
                PendingThreadRepositoryFactory.factoryOf(chatDatabaseProvider),
                xmppDaoProvider,
                LoadingState::new,
                userServiceProvider));
    }

    @Override
    public ChatDatabase2 provideXmppDao() {
        return xmppDaoProvider.get();
    }

    @Override
    public Gson provideGson() {
        return gsonProvider.get();
    }

    @Override
    public MediaStore2 provideTrackingHelper() {
        return trackingHelperProvider.get();
    }

    @Override
    public RequestCounter provideRequestCounter() {
        // Not cached here: each call reaches the module again, and the caller gets whatever the
        // module returns.
        return appModule.provideRequestCounter();
    }

    @Override
    public PendingThreadsDownloadingBehaviour providePendingThreadsDownloadingBehaviour() {
        // Like the request counter, this is fetched from the module on every call.
        return appModule.providePendingThreadsDownloadingBehaviour();
    }

    @Override
    public UserService provideUserService() {
        return userServiceProvider.get();
    }

    @Override
    public StartupMetadataService provideStartupMetadataService() {
        return startupMetadataServiceProvider.get();
    }

    @Override
    public MultiMediaService provideMultiMediaService() {
        return multiMediaServiceProvider.get();
    }

    @Override
    public ThreadManager provideThreadManager() {
        return threadManagerProvider.get();
    }

    @Override
    public MamComponent mamComponent(HttpMamModule module) {
        // Each call builds a new subcomponent with its own DoubleCheck, so two calls give two
        // MessageHistoryService instances; a null module throws NullPointerException.
        return new MamComponentImpl(Preconditions.checkNotNull(module));
    }

    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException, so a null module fails here rather than in
            // build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public NetworkComponent build() {
            if (appModule == null) {
                // AppModule has no default, unlike NetworkModule, so it must be set before build.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                // A module the caller did not supply is created with its no-argument constructor.
                this.networkModule = new NetworkModule();
            }
            return new DaggerNetworkComponent(this);
        }
    }

    /**
     * A non-static inner class, so it reads this component's messageHistoryApiProvider, and the
     * module's service shares one API instance with the V2 service used by the thread manager.
     */
    private final class MamComponentImpl implements MamComponent {
        private final Provider<MessageHistoryService> messageHistoryServiceProvider;

        private MamComponentImpl(final HttpMamModule module) {
            this.messageHistoryServiceProvider = DoubleCheck.provider(() ->
                    module.provideMessageHistoryService(messageHistoryApiProvider.get()));
        }

        @Override
        public MessageHistoryService provideMessageHistoryService() {
            return messageHistoryServiceProvider.get();
        }
    }
}
