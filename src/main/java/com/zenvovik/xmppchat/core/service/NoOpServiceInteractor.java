/*
 * Fulfils the ServiceInteractor contract with no XMPP service behind it: getService returns null,
 * every state query answers false, and lifecycle, sync and dispatch calls do nothing. Two calls
 * still return real objects. getLoadingMonitor gives the monitor this instance owns, and
 * getTagManager fetches the thread manager from ChatHelper's network component.
 */
package com.zenvovik.xmppchat.core.service;

import android.content.Intent;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.iq.ElementSource;
import com.zenvovik.xmppchat.services.ThreadManager;
import com.zenvovik.xmppchat.services.XmppConnectionService;

public class NoOpServiceInteractor implements ServiceInteractor {

    /**
     * Held for the object's lifetime so getLoadingMonitor never returns null, although nothing in
     * this class updates it.
     */
    private final LoadingMonitor loadingMonitor = new LoadingMonitor();

    @Override
    public XmppConnectionService getService() {
        // Callers that use the service must check for null with this implementation.
        return null;
    }

    @Override
    public void disconnect() {

    }

    @Override
    public boolean isBound() {
        return false;
    }

    @Override
    public void openConversation(Conversation conversation) {

    }

    @Override
    public void onBecameBackground() {

    }

    @Override
    public void onBecameForeground(boolean backgroundSync) {

    }

    @Override
    public void setServiceListener(XmppConnectionService.MamListener listener) {

    }

    @Override
    public boolean isSyncing() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void stopService() {

    }

    @Override
    public void startSync() {

    }

    @Override
    public void catchUp(Intent intent) {

    }

    @Override
    public void refreshService() {

    }

    /**
     * Elements are dropped; unlike ServiceInteractorImpl, nothing goes to the listener registry
     * when unbound.
     */
    @Override
    public void dispatchMessage(ElementSource elementSource) {

    }

    @Override
    public void pauseService() {

    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void addAccountListener(XmppConnectionService.OnAccountUpdate listener) {

    }

    @Override
    public LoadingMonitor getLoadingMonitor() {
        return loadingMonitor;
    }

    @Override
    public boolean isLoading() {
        // Answers false without asking loadingMonitor, whatever state that monitor holds.
        return false;
    }

    @Override
    public void requestLastSeen(Conversation conversation) {

    }

    /**
     * Tags go over HTTP, not the XMPP service, so they are posted even here.
     */
    @Override
    public ThreadManager getTagManager() {
        return ChatHelper.getInstance().getNetworkComponent().provideThreadManager();
    }
}
