/*
 * Binds the app to XmppConnectionService and relays chat calls to it. Two flags track the
 * connection: connecting while a bind is in flight, and bound once the service has answered while
 * a chat user id is set. Work requested before the bind completes is queued as intents and
 * replayed when onServiceConnected runs. Going to the background schedules an unbind 30 seconds
 * later on a Timer thread. Returning to the foreground cancels that unbind, then either rebinds or
 * tells the connected service it is in the foreground and, when needed, starts a MAM run.
 */
package com.zenvovik.xmppchat.core.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.text.TextUtils;

import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.core.ListenerRegistry;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.iq.ElementSource;
import com.zenvovik.xmppchat.services.ClosingService;
import com.zenvovik.xmppchat.services.ThreadManager;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.utils.helpers.ForegroundTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceInteractorImpl implements ServiceInteractor {

    private Context context;
    /**
     * Set only when a connection succeeds and not cleared on disconnect or unbind, so bound, not a
     * null check, tells whether it is usable.
     */
    private XmppConnectionService service;
    private ChatHost session;
    /**
     * True from a successful onServiceConnected until unbindService or onServiceDisconnected
     * resets it.
     */
    private boolean bound;
    /**
     * The pending background unbind, or null when none is scheduled.
     */
    private Timer abortTimer;
    /**
     * True between the bindService call and the connection callback; callers check it so a second
     * bind is not started meanwhile.
     */
    private boolean connecting;
    /**
     * Intents from catchUp made while unbound; once the service connects they are replayed in
     * order and removed.
     */
    private ArrayList<Intent> pendingIntents;
    private final LoadingMonitor loadingMonitor = new LoadingMonitor();

    public ServiceInteractorImpl(Context context, ChatHost session) {
        this.context = context;
        this.session = session;
        pendingIntents = new ArrayList<>();
    }

    @Override
    public XmppConnectionService getService() {
        return service;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // Only the in-process LocalBinder carries the service object; any other binder is
            // logged by class name and ignored.
            if (binder instanceof XmppConnectionService.LocalBinder) {
                // Without a chat user id the service is not kept.
                if (!TextUtils.isEmpty(session.getChatUserId())) {
                    Logger2.log("ServiceInteractorImpl :: onServiceConnected");
                    // The service is stored and bound is set before the queue is replayed, because
                    // executePendingRequests calls the service directly and catchUp checks bound.
                    // The host is told last.
                    ServiceInteractorImpl.this.service =
                            ((XmppConnectionService.LocalBinder) binder).getService();
                    connecting = false;
                    bound = true;
                    executePendingRequests();
                    session.onChatServiceConnected();
                } else {
                    Logger2.log("ServiceInteractorImpl :: Stopping service as UserId is null");
                    connecting = false;
                    // connecting is reset so a later catchUp or foreground event can try to bind
                    // again.
                    context.unbindService(serviceConnection);
                }
            } else {
                session.logError("onServiceConnected :: " + binder.getClass().getSimpleName());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Android calls this when the service connection is lost, not after the client's own
            // unbind, which is why disconnect notifies the host itself.
            session.onChatServiceDisconnected();
            connecting = false;
            bound = false;
            Logger2.log("ServiceInteractorImpl :: onServiceDisconnected()");
        }
    };

    public void bindChatService(boolean isBackgroundSync) {
        // The flag is written even when no bind follows, for example when already bound.
        ForegroundTracker.setForegroundFlag(isBackgroundSync);
        // Does not check connecting; catchUp and onBecameForeground do that before calling. With
        // an empty chat user id nothing is bound and queued intents stay queued.
        if (!isBound() && !TextUtils.isEmpty(session.getChatUserId())) {
            Intent intent = new Intent(context, XmppConnectionService.class);
            intent.setAction("ui");
            connecting = true;
            Logger2.log("ServiceInteractorImpl :: bindChatService()");
            // BIND_AUTO_CREATE creates the service if it is not running; the result arrives later
            // in serviceConnection.
            context.bindService(intent,
                    serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }


    private void executePendingRequests() {
        Logger2.log("ServiceInteractorImpl :: executePendingCatchUpRequests(), size: "+pendingIntents.size());
        final Iterator<Intent> iterator = pendingIntents.iterator();
        // With nothing queued, a plain "ui" intent is sent instead; bound is already true here, so
        // catchUp hands it straight to the service rather than queuing it.
        if (!pendingIntents.isEmpty()) {
            while (iterator.hasNext()) {
                final Intent intent = iterator.next();
                Logger2.log("ServiceInteractorImpl :: pendingCatchUpRequest action: "
                        + intent.getAction() + ", service: " + service);
                service.handleIntent(intent);
                // Removing through the iterator after each hand-off empties the queue without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        } else {
            Intent intent = new Intent(context, XmppConnectionService.class);
            intent.setAction("ui");
            catchUp(intent);

        }
    }

    @Override
    public void refreshService(){
        // A refresh while unbound is dropped, not queued.
        if(isBound()){
            this.service.refresh();
        }
    }

    @Override
    public void stopService() {
        unbindService();
    }

    public void unbindService() {
        Logger2.log("ServiceInteractorImpl :: stopChatService");
        // Synchronised because the abort timer calls this from its own thread while other callers
        // may also reach it. bound is cleared before unbinding so a repeat call does nothing.
        synchronized (this) {
            if (isBound() && getService() != null) {
                Logger2.log("ServiceInteractorImpl :: unbind from the service");
                bound = false;
                context.unbindService(serviceConnection);
            }
        }
    }

    @Override
    public void catchUp(final Intent intent) {
        Logger2.log("ServiceInteractorImpl :: catchUp");
        // When bound, the intent goes to the service now. When unbound, it is queued and a bind
        // starts unless one is already in flight, whose connection will replay it.
        if (isBound()) {
            this.service.handleIntent(intent);
        } else {
            Logger2.log("ServiceInteractorImpl :: Service not bound, so binding with the service");
            pendingIntents.add(intent);
            if (!connecting) {
                // Binding from here resets the foreground flag to false.
                bindChatService(false);
            }
        }
    }

    @Override
    public boolean isBound() {
        return bound;
    }

    @Override
    public void dispatchMessage(final ElementSource elementSource) {
        if (isBound()) {
            this.service.dispatch(elementSource);
        } else {
            // While unbound, elements go to the listener registry with null in place of the
            // service.
            ListenerRegistry.getInstance().dispatch(elementSource, null);
        }
    }

    @Override
    public void disconnect() {
        // The host is notified here because unbinding does not trigger onServiceDisconnected.
        unbindService();
        session.onChatServiceDisconnected();
    }

    @Override
    public void onBecameForeground(boolean isBackgroundSync) {
        Logger2.log("ServiceInteractorImpl :: onBecameForeground(), isBackgroundSync: "+isBackgroundSync);
        // Read before it is overwritten: it holds the flag from the previous bind or foreground
        // call, and it gates the MAM run below.
        boolean wasInforeground = ForegroundTracker.isForegroundFlag();
        ForegroundTracker.setForegroundFlag(isBackgroundSync);
        // Returning within 30 seconds cancels the pending unbind, so the existing connection is
        // reused.
        cancelAbort();
        // Three cases: when neither bound nor binding, a bind starts; when bound with no bind in
        // flight, the service is resumed; while a bind is in flight nothing more happens, since
        // onServiceConnected will replay queued work.
        if (!isBound() && !connecting) {
            bindChatService(isBackgroundSync);
        } else {
            if (!connecting) {
                service.onForeground();
                service.setBackgroundSync(isBackgroundSync);
                if (wasInforeground) {
                    runMamIfNeeded();
                }
            }
        }
    }

    @Override
    public void onBecameBackground() {
        // The idle start time is saved before the abort is scheduled.
        PrefsStore.setIdleSince(System.currentTimeMillis());
        scheduleAbort();
        // Read once into a local so the null check and the call see the same reference.
        XmppConnectionService s = service;
        if (s != null) {
            s.setBackgroundSync(false);
        }
    }


    // Unbinds from the service after 30 seconds in the background.
    private void scheduleAbort() {
        XmppConnectionService s = service;
        if (s != null) {
            s.onBackground();
        }
        abortTimer = new Timer();
        // The Timer runs this task on its own thread, so unbindService and stopping ClosingService
        // happen off the calling thread.
        abortTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger2.log("ServiceInteractorImpl :: scheduleServiceAborting");
                unbindService();
                ClosingService.stopClosingService(context);
            }
        }, 30000L);
    }

    private void cancelAbort() {
        // Does nothing when no abort is pending; the reference is cleared so a second call does
        // nothing.
        if (null != abortTimer) {
            Logger2.log("ServiceInteractorImpl :: cancelAbortingIfSchedule");
            abortTimer.cancel();
            abortTimer = null;
        }
    }

    @Override
    public void startSync() {
        // No null check: calling before a connection has set the service throws
        // NullPointerException, and the same holds for isConnected, openConversation, isSyncing
        // and setServiceListener.
        XmppConnectionService s = getService();
        s.startSync();
    }

    @Override
    public boolean isConnected() {
        return getService().isConnected();
    }

    @Override
    public void openConversation(Conversation conversation) {
        final XmppConnectionService xmppService = getService();
        xmppService.openConversation(conversation);

    }

    @Override
    public boolean isSyncing() {
        return getService().isSyncing();
    }

    public void runMamIfNeeded() {
        // All three must hold: the app is in the foreground, a service reference exists, and the
        // connection is live. Testing service before isConnected avoids the NullPointerException
        // that isConnected would throw without one.
        if (ForegroundTracker.getInstance().isInForeground() && service != null && isConnected()) {
            Logger2.log("ServiceInteractorImpl :: executeMAM(), MAM run is needed");
            service.executeMam();
        }
    }

    @Override
    public void pauseService() {
        XmppConnectionService service = this.service;
        if (service != null) {
            service.pause();
        }
    }

    @Override
    public void setServiceListener(XmppConnectionService.MamListener listener) {
        service.setMamListener(listener);
    }

    /**
     * True when the device has a connected network.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void addAccountListener(XmppConnectionService.OnAccountUpdate listener) {
        XmppConnectionService.addAccountListener(listener);
    }

    @Override
    public LoadingMonitor getLoadingMonitor() {
        return loadingMonitor;
    }

    @Override
    public boolean isLoading() {
        // Delegates to the owned monitor, unlike NoOpServiceInteractor, which always answers
        // false.
        return loadingMonitor.isLoading();
    }

    @Override
    public void requestLastSeen(Conversation conversation) {
        XmppConnectionService s = getService();
        // Skipped silently when there is no service; the request is sent for the conversation's
        // Jid.
        if (s != null) {
            s.requestLastSeen(conversation.getJid());
        }
    }

    @Override
    public ThreadManager getTagManager() {
        // Does not depend on binding, so it works before the service connects.
        return ChatHelper.getInstance().getNetworkComponent().provideThreadManager();
    }
}
