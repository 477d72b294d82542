/*
 * Builds the archive-history service for one sync. It takes the stored time of the last synced
 * message and passes it as the "time" query parameter. The value is read once, when the scoped
 * service is first created in a MamComponent.
 */
package com.zenvovik.xmppchat.network.internal.di.modules;

import com.zenvovik.xmppchat.network.contracts.MessageHistoryApi;
import com.zenvovik.xmppchat.network.internal.scope.HttpMamQueryScope;
import com.zenvovik.xmppchat.network.services.MessageHistoryService;
import com.zenvovik.xmppchat.utils.PrefsStore;

import java.util.HashMap;
import java.util.Map;

import dagger.Module;
import dagger.Provides;

/**
 * The message history of one sync, from the time of the last synced message on.
 */
@Module
public class HttpMamModule {

    @Provides
    @HttpMamQueryScope
    public MessageHistoryService provideMessageHistoryService(MessageHistoryApi api) {
        Map<String, String> params = new HashMap<>();
        // Example: a stored value of 12345 gives the parameter "12345". A later sync sees a newer
        // value only through a new MamComponent.
        params.put("time", String.valueOf(PrefsStore.getLastMamLoadMsgTimesent()));
        return new MessageHistoryService(api, params);
    }
}
