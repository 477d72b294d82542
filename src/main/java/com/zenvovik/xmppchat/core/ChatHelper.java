/*
 * Process-wide coordinator of the chat module. getOrCreate builds the single instance from a
 * ChatHost, which seeds ChatConfig and a dependency graph that supplies the database and services.
 * bindChatService registers for app foreground and background changes and starts the startup
 * metadata fetch. onStartupCompleted then sets startupCompleted, after which getEngine can swap
 * its no-op engine for a ServiceInteractorImpl. Once that engine is bound, getConnection can
 * likewise swap in a real repository. onUserLoggedOut tears all of this down and clears the flags,
 * so the same sequence can run again.
 */
package com.zenvovik.xmppchat.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvovik.xmppchat.ChatConfig;
import com.zenvovik.xmppchat.core.service.NoOpServiceInteractor;
import com.zenvovik.xmppchat.core.service.ServiceInteractor;
import com.zenvovik.xmppchat.core.service.ServiceInteractorImpl;
import com.zenvovik.xmppchat.core.conversation.ConversationRepository2;
import com.zenvovik.xmppchat.core.conversation.ConversationRepositoryImpl;
import com.zenvovik.xmppchat.core.conversation.NoOpConversationRepository;
import com.zenvovik.xmppchat.repository.KeyedCache;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.entities.Features;
import com.zenvovik.xmppchat.network.internal.di.components.DaggerNetworkComponent;
import com.zenvovik.xmppchat.network.internal.di.components.NetworkComponent;
import com.zenvovik.xmppchat.network.internal.di.modules.AppModule;
import com.zenvovik.xmppchat.network.internal.di.modules.NetworkModule;
import com.zenvovik.xmppchat.network.responses.UserPreferences;
import com.zenvovik.xmppchat.services.ClosingService;
import com.zenvovik.xmppchat.services.StartupMetadataService;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.utils.helpers.ForegroundTracker;

import io.reactivex.Flowable;

public class ChatHelper implements ForegroundTracker.ForegroundListener {

    /**
     * Guards only instance creation in getOrCreate; the lazy engine and connection getters lock on
     * the instance itself instead.
     */
    private static final Object lock = new Object();
    private static ChatHelper instance = null;
    private ChatDatabase2 xmppDao;
    private volatile ServiceInteractor engine;
    private Context context;
    private ChatHost host;
    private NetworkComponent networkComponent;
    private volatile ConversationRepository2 connection = null;
    /**
     * Set by onStartupCompleted and cleared on logout. Both engine creation and the foreground
     * connection wait for it.
     */
    private boolean startupCompleted = false;

    private ChatHelper(Context context, ChatHost host) {
        this.host = host;
        this.context = context;
        ChatConfig.setFeatureFlag(this.host.isLogEnabled());
        ChatConfig.setBrandName(this.host.getBrandName());
        networkComponent = generateNetworkComponent();
        xmppDao = getNetworkComponent().provideXmppDao();
    }


    /**
     * Double-checked creation: only the first caller's context and host are used, and later
     * arguments are ignored. The user-API-completed flag is reset only on calls whose outer check
     * found no instance.
     */
    public static ChatHelper getOrCreate(Context context, ChatHost host) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ChatHelper(context, host);
                }
            }
            PrefsStore.setUserApiCompleted(false);
            host.logInfo("ChatHelper :: creating ChatHelper instance, also resetting user api completion = false");
        }
        return instance;
    }


    public static ChatHelper getInstance() {
        return instance;
    }


    public void bindChatService(boolean isFirstTimeLogin) {
        host.logInfo("bindChatService(), isFirstTimeLogin: " + isFirstTimeLogin);
        if (isFirstTimeLogin) {
            PrefsStore.setTrackMessageLoading(true);
        }
        registerLifecycleListener();
        getStartupMetadataService().fetchStartupMetadata();
    }


    private void registerLifecycleListener() {
        // The context is cast directly, so it must be an Application. The helper then registers
        // itself for onForeground and onBackground.
        ForegroundTracker.install((Application) context);
        ForegroundTracker.getInstance().addListener(this);
    }


    public void wakeupFromNotification(boolean isClicked) {
        host.logInfo("wakeup chat from Notification");
        ForegroundTracker.setForegroundFlag(isClicked);
        getEngine().onBecameForeground(isClicked);
    }


    /**
     * If we got start-up API response, then we connect to Xmpp
     */
    public void onStartupCompleted(boolean isStartUpCompletedSuccessfully) {
        Logger2.log("onStartupCompleted(), isSuccess: " + isStartUpCompletedSuccessfully);
        startupCompleted = true;
        Features features = PrefsStore.getFeatures();
        getInstance().getHost().logInfo("isStartUpCompletedSuccessfully: " + isStartUpCompletedSuccessfully +
                ", isThreadBasedAsPerStartupResponse: " + features.isThreadBasedLoading() +
                ", isCurrentThreadLoading: " + PrefsStore.isThreadsLoadingEnabled());
        // Startup features decide the loading mode. Thread-based loading turns the stored flag on.
        // If the features are not thread-based but the flag is still on, clearSessionData wipes
        // the chat database and PrefsStore.
        if (features.isThreadBasedLoading()) {
            PrefsStore.setThreadsLoadingEnabled(true);
        } else {
            if (PrefsStore.isThreadsLoadingEnabled()) {
                clearSessionData();
            }
        }
        connectInForegroundIfPossible();
    }


    public void handleIntent(Intent intent) {
        // We need to call sync only if Chat was in the background
        if (ForegroundTracker.isForegroundFlag() && ForegroundTracker.getOrInstall(context.getApplicationContext()).isInBackground()) {
            getEngine().startSync();
        }
        getEngine().catchUp(intent);
    }


    @Override
    public void onForeground() {
        connectInForegroundIfPossible();
    }


    @Override
    public void onBackground() {
        getEngine().onBecameBackground();
        host.updateBadgeCount(-1, true);
    }


    private void connectInForegroundIfPossible() {
        Logger2.log("ChatHelper :: connectXmppInForegroundIfPossible(), isStartupCompleted: " + startupCompleted + ", isInForeground: " + ForegroundTracker.getInstance().isInForeground());
        // Requires startup to be done and either the foreground flag or a real foreground state.
        // navigated is true only when the flag is set and the app is not in foreground: flag true
        // with foreground false gives true, and flag true with foreground true gives false.
        // Without a chat user id the engine is not told. The closing service starts only in real
        // foreground.
        if (startupCompleted && (ForegroundTracker.isForegroundFlag() || ForegroundTracker.getInstance().isInForeground())) {
            if (!TextUtils.isEmpty(host.getChatUserId())) {
                boolean navigated = !ForegroundTracker.getInstance().isInForeground() && ForegroundTracker.isForegroundFlag();
                getEngine().onBecameForeground(navigated);
            }

            if (ForegroundTracker.getInstance().isInForeground()) {
                ClosingService.startClosingService(context);
            }
        }
    }

    public ChatHost getHost() {
        return host;
    }

    public ServiceInteractor getEngine() {
        // While chat is disabled or startup is pending, this returns a NoOpServiceInteractor. Each
        // later call rechecks, so a real engine replaces the no-op one as soon as both conditions
        // hold. The real engine is then kept until logout sets it to null.
        if (engine == null || engine instanceof NoOpServiceInteractor) {
            synchronized (this) {
                if (engine == null || engine instanceof NoOpServiceInteractor) {
                    if (host.isChatEnabled() && startupCompleted) {
                        engine = new ServiceInteractorImpl(context, host);
                    } else {
                        if (engine == null) {
                            engine = new NoOpServiceInteractor();
                        }
                    }
                }
            }
        }
        return engine;
    }

    public ConversationRepository2 getConnection() {
        // Same pattern for the repository: NoOpConversationRepository until the engine reports
        // bound, then a ConversationRepositoryImpl over the shared database. Calling this method
        // may itself create the engine through getEngine.
        if (connection == null || connection instanceof NoOpConversationRepository) {
            synchronized (this) {
                if (connection == null || connection instanceof NoOpConversationRepository) {
                    if (!getEngine().isBound()) {
                        if (connection == null) {
                            connection = new NoOpConversationRepository();
                        }
                    } else {
                        connection = new ConversationRepositoryImpl(getXmppDao());
                    }
                }
            }
        }
        return connection;
    }


    // Create dependency graph for Network Component
    private NetworkComponent generateNetworkComponent() {
        Logger2.log(" generateNetworkComponent()");
        return DaggerNetworkComponent.builder()
                .appModule(new AppModule(context))
                .networkModule(new NetworkModule())
                .build();
    }


    public NetworkComponent getNetworkComponent() {
        return networkComponent;
    }


    public ChatDatabase2 getXmppDao() {
        return xmppDao;
    }


    public KeyedCache getChatCache() {
        return xmppDao.getChatCache();
    }


    public Context getContext() {
        return context;
    }


    private StartupMetadataService getStartupMetadataService() {
        return getNetworkComponent().provideStartupMetadataService();
    }

  
    public UserPreferences getCachedUserPreferences() {
        return getNetworkComponent().provideUserService().getCachedUserPreferences();
    }


    public Flowable<UserPreferences> getUserPreferences() {
        return getNetworkComponent().provideUserService().getUserPreferences();
    }


    public Flowable<UserPreferences> setUserPreferences(UserPreferences preferences) {
        return getNetworkComponent().provideUserService().setUserPreferences(preferences);
    }


    public Features getFeatures() {
        return PrefsStore.getFeatures();
    }


    public void refreshChat() {
        getEngine().stopService();
    }


    public void onUserLoggedOut() {
        host.logInfo("User logged-out!!!");
        getEngine().refreshService();
        getStartupMetadataService().resetDisposables();
        ClosingService.stopClosingService(context);
        getEngine().disconnect();
        if (ForegroundTracker.getInstance() != null) {
            ForegroundTracker.getInstance().reset();
        }
        clearSessionData();
        // flags should be reset
        synchronized (this) {
            // Resetting under the same monitor as the lazy getters means the next getEngine call
            // starts over with a no-op engine, because startupCompleted is false again.
            startupCompleted = false;
            connection = null;
            engine = null;
        }
    }


    private void clearSessionData() {
        getXmppDao().deleteAll();
        PrefsStore.clearAll();
    }


    public void restartEngine() {
        getEngine().pauseService();
    }
}
