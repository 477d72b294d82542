/*
 * Sets up the push library and reacts to its callbacks. initialize configures the library with the
 * app's icon, color and DeloreanNotificationBuilder, registers this object for events, and then
 * syncs the current token. Token create and update callbacks log, track and sync the token.
 * Dismiss, open and receive events go to tracking, and receiving an offline-message push also
 * wakes chat when a user is logged in.
 */
package olx.com.delorean.gcm;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.letgo.ar.R;
import com.solrarel.plush.Plush;
import com.solrarel.plush.PlushConfig;
import com.solrarel.plush.listener.ListenerRegistry;
import com.solrarel.plush.listener.event.CombinedListener;
import com.solrarel.plush.listener.event.ContextListener;
import com.solrarel.plush.model.PushNotification;

import olx.com.delorean.chat.ChatFacade;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.PushService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.util.TextFormatter;

public class PushServiceImpl implements ContextListener, CombinedListener, PushService {

    private static final String TAG = "e";

    private final Application application;
    private final olx.com.delorean.settings.AppPreferences appConfig;
    private final TrackingService trackingService;
    private final UserSessionRepository userSessionRepository;
    private final LogService logService;

    public PushServiceImpl(Application application,
                           olx.com.delorean.settings.AppPreferences appConfig,
                           TrackingService trackingService,
                           UserSessionRepository userSessionRepository,
                           LogService logService) {
        this.application = application;
        this.appConfig = appConfig;
        this.trackingService = trackingService;
        this.userSessionRepository = userSessionRepository;
        this.logService = logService;
    }

    @Override
    public void initialize() {
        Plush.init(new PlushConfig(this.application)
                .setIconRes(R.drawable.ic_notification)
                .setColorRes(ContextCompat.getColor(this.application, R.color.colorPrimary))
                .setLayoutRegistry(new DeloreanNotificationBuilder(this.application))
                .setDebug(AppPreferences.isLogShowPlush()));
        // Callbacks are registered before the first sync, so token and push events raised
        // afterwards reach this object.
        registerCallbacks();
        // The null message skips logging and tracking. The startup call therefore only binds when
        // the token differs from the stored one or the app version changed.
        updateToken(application, Plush.getInstance().getPushToken(), null);
    }

    private void registerCallbacks() {
        ListenerRegistry listenerRegistry = ListenerRegistry.getInstance();
        listenerRegistry.registerContext(this);
        listenerRegistry.registerCombined(this);
    }

    @Override
    public void onAttach(Context context, String choice) {
        updateToken(context, choice, "FCM token created:");
    }

    @Override
    public void onDetach(Context context, String choice) {
        updateToken(context, choice, "FCM token updated:");
    }

    /**
     * Synchronized so concurrent callers on this instance do not interleave the read-compare-write
     * of the stored token in PushTokenUpdater.
     */
    private synchronized void updateToken(Context context, String selection, String message) {
        if (!TextFormatter.isEmpty(message)) {
            // Prefix and token are joined directly: "FCM token created:" with token abc logs "FCM
            // token created:abc.".
            logService.log(Log.INFO, TAG, message + selection + ".");
            this.trackingService.urbanAirshipRegistration(selection);
        }
        PushTokenUpdater.syncTokenIfChanged(context, selection);
    }

    @Override
    public void onIntEvent(int evt, PushNotification pushNotification) {
        // The event code is ignored here and in onIndexedEvent. This method tracks a dismissal and
        // the other tracks an open.
        this.trackingService.onPushDismissed(TrackingParams.getInstance().pushParams(pushNotification));
    }

    @Override
    public void onIndexedEvent(int evt, PushNotification pushNotification) {
        this.trackingService.onPushOpen(TrackingParams.getInstance().pushParams(pushNotification));
    }

    @Override
    public void onNotify(PushNotification pushNotification) {
        Logger2.logInfo(TAG, "On push received:" + pushNotification.getContent());

        String actionKey = PushBundleUtils.getActionKey(pushNotification.getBundle());

        // Chat wakes only for a logged-in user. Every push, offline or not, is then tracked with
        // its action key, which may be null.
        if (PushBundleUtils.isOfflineMessage(actionKey)) {
            if (userSessionRepository.isUserLogged()) {
                ChatFacade.wakeUp2(true);
            }
        }

        this.trackingService.onPushReceived(TrackingParams.getInstance().pushParams(pushNotification), actionKey);
    }
}
