/*
 * The app-wide Dagger graph, built from AppModule and NetworkModule. Its methods hand out the
 * store, JSON, HTTP services and thread helpers, and mamComponent opens a child graph for archive
 * syncs. The scoped bindings are shared for the component's life. RequestCounter and
 * PendingThreadsDownloadingBehaviour have no scope in AppModule, so each call gives a new
 * instance.
 */
package com.zenvovik.xmppchat.network.internal.di.components;

import com.google.gson.Gson;
import com.zenvovik.xmppchat.media.MediaStore2;
import com.zenvovik.xmppchat.network.internal.di.modules.AppModule;
import com.zenvovik.xmppchat.network.internal.di.modules.HttpMamModule;
import com.zenvovik.xmppchat.network.internal.di.modules.NetworkModule;
import com.zenvovik.xmppchat.network.services.MultiMediaService;
import com.zenvovik.xmppchat.network.services.UserService;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.services.PendingThreadsDownloadingBehaviour;
import com.zenvovik.xmppchat.services.StartupMetadataService;
import com.zenvovik.xmppchat.services.ThreadManager;
import com.zenvovik.xmppchat.utils.RequestCounter;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface NetworkComponent {

    ChatDatabase2 provideXmppDao();

    Gson provideGson();

    MediaStore2 provideTrackingHelper();

    RequestCounter provideRequestCounter();

    PendingThreadsDownloadingBehaviour providePendingThreadsDownloadingBehaviour();

    UserService provideUserService();

    StartupMetadataService provideStartupMetadataService();

    MultiMediaService provideMultiMediaService();

    ThreadManager provideThreadManager();

    // Each call builds a new MamComponent with its own scope, so its MessageHistoryService is
    // created again and reads the stored sync time at that moment.
    MamComponent mamComponent(HttpMamModule module);
}
