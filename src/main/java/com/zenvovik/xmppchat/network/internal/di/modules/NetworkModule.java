/*
 * Builds the HTTP stack for the chat APIs: one OkHttpClient, one Retrofit over it, and the API
 * services created from that Retrofit. The client's interceptor rereads the host's custom headers
 * and the stored JWT on every request, so a new token applies to the next call without rebuilding
 * anything. Retrofit, by contrast, reads the host's base URL once, when the singleton is first
 * built. It parses bodies with the shared Gson and lets API methods return RxJava 2 types, so an
 * HTTP error status reaches subscribers as a retrofit2 HttpException.
 */
package com.zenvovik.xmppchat.network.internal.di.modules;

import com.google.gson.Gson;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.network.contracts.MessageHistoryApi;
import com.zenvovik.xmppchat.network.contracts.ThreadsApi;
import com.zenvovik.xmppchat.network.contracts.UserApi;
import com.zenvovik.xmppchat.network.services.MultiMediaService;
import com.zenvovik.xmppchat.network.services.StartupService;
import com.zenvovik.xmppchat.network.services.ThreadsService;
import com.zenvovik.xmppchat.network.services.UserService;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.services.StartupMetadataService;
import com.zenvovik.xmppchat.utils.PrefsStore;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The chat HTTP APIs, at the chat API address the host gives, sending the host's headers and the chat JWT.
 */
@Module
public class NetworkModule {

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    ChatHost host = ChatHelper.getInstance().getHost();
                    Request.Builder request = chain.request().newBuilder();
                    Map<String, String> headers = host.getCustomHeaders();
                    if (headers != null) {
                        // header() replaces any earlier value with the same name. Entries with a
                        // null key or value are skipped, and a null map adds nothing.
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            if (header.getKey() != null && header.getValue() != null) {
                                request.header(header.getKey(), header.getValue());
                            }
                        }
                    }
                    String jwt = PrefsStore.getJwtToken();
                    // The JWT is set after the custom headers, so it overrides any Authorization
                    // header the host supplies. A null or empty token sends the request without
                    // it.
                    if (jwt != null && !jwt.isEmpty()) {
                        request.header("Authorization", "Bearer " + jwt);
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // Retrofit requires a base URL ending in "/", so one is appended. Paths such as
        // "chat/v1/startup" are then resolved below the host's chat API URL.
        return new Retrofit.Builder()
                .baseUrl(ChatHelper.getInstance().getHost().getChatApiUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public MessageHistoryApi provideMessageHistoryApi(Retrofit retrofit) {
        return retrofit.create(MessageHistoryApi.class);
    }

    @Provides
    @Singleton
    public UserService provideUserService(Retrofit retrofit, Gson gson) {
        return new UserService(retrofit.create(UserApi.class), gson);
    }

    @Provides
    @Singleton
    public ThreadsService provideThreadsService(Retrofit retrofit) {
        return new ThreadsService(retrofit.create(ThreadsApi.class));
    }

    @Provides
    @Singleton
    public MultiMediaService provideMultiMediaService(Retrofit retrofit) {
        // MultiMediaService is itself a Retrofit interface, so Retrofit creates it directly
        // instead of it being wrapped in a service class.
        return retrofit.create(MultiMediaService.class);
    }

    @Provides
    @Singleton
    public StartupMetadataService provideStartupMetadataService(Retrofit retrofit, ChatDatabase2 store, Gson gson) {
        return new StartupMetadataService(retrofit.create(StartupService.class), store, gson);
    }
}
