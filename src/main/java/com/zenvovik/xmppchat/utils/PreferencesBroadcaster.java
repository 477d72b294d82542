package com.zenvovik.xmppchat.utils;

import android.content.Intent;

import com.zenvovik.xmppchat.ChatEnums.MessagePriority;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;

/**
 * Tells the app, by broadcast, that user preferences were loaded or a thread tag was saved. The
 * actions and the conversation id key come from the host.
 */
public final class PreferencesBroadcaster {

    public static final String EXTRA_SUCCESS = "success";
    public static final String EXTRA_TAG = "tag";

    private PreferencesBroadcaster() {
    }

    public static void broadcastUserPreferencesLoaded() {
        ChatHost host = ChatHelper.getInstance().getHost();
        Intent intent = new Intent(host.getUserPreferencesUpdatedAction());
        ChatHelper.getInstance().getContext().sendBroadcast(intent);
    }

    public static void broadcastTagUpdate(boolean success, String conversationId, MessagePriority priority) {
        ChatHost host = ChatHelper.getInstance().getHost();
        Intent intent = new Intent(host.getConversationTagUpdatedAction());
        intent.putExtra(host.getConversationIdExtraKey(), conversationId);
        intent.putExtra(EXTRA_SUCCESS, success);
        intent.putExtra(EXTRA_TAG, priority.getValue());
        ChatHelper.getInstance().getContext().sendBroadcast(intent);
    }
}
