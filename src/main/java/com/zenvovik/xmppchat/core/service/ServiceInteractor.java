/*
 * Defines how the chat layer drives the XMPP connection service: binding and unbinding, reacting
 * to the app moving between foreground and background, sync and catch-up, dispatching elements,
 * and querying connection, network and loading state. ServiceInteractorImpl binds to an Android
 * service; NoOpServiceInteractor answers without one.
 */
package com.zenvovik.xmppchat.core.service;

import android.content.Intent;

import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.iq.ElementSource;
import com.zenvovik.xmppchat.services.ThreadManager;
import com.zenvovik.xmppchat.services.XmppConnectionService;

public interface ServiceInteractor {
    /**
     * May return null: NoOpServiceInteractor always does, and ServiceInteractorImpl does until a
     * connection has been made.
     */
    XmppConnectionService getService();

    void disconnect();

    boolean isBound();

    void openConversation(Conversation conversation);

    void onBecameBackground();

    void onBecameForeground(boolean backgroundSync);

    void setServiceListener(XmppConnectionService.MamListener listener);

    boolean isSyncing();

    boolean isConnected();

    void stopService();

    void startSync();

    void catchUp(Intent intent);

    void refreshService();

    void dispatchMessage(ElementSource elementSource);

    void pauseService();

    boolean isNetworkAvailable();

    void addAccountListener(XmppConnectionService.OnAccountUpdate listener);

    LoadingMonitor getLoadingMonitor();

    boolean isLoading();

    void requestLastSeen(Conversation conversation);

    ThreadManager getTagManager();
}
