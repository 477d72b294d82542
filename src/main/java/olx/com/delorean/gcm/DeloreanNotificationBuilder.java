/*
 * Decides how each incoming push is shown. buildSimpleNotification reads the push bundle. A silent
 * push produces nothing. A push carrying a JSON message is parsed, enriched with an ad or a user
 * profile fetched asynchronously, and then handed to the app's own notification builder, so null
 * is returned for it as well. Only a push with no message gets a Notification built here, with
 * custom remote views and a deep-link content intent.
 */
package olx.com.delorean.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.letgo.ar.R;
import com.solrarel.plush.Plush;
import com.solrarel.plush.model.PushNotification;
import com.solrarel.plush.notification2.PushNotificationBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.notification.NotificationActionConfigurer;
import olx.com.delorean.util.CrashReporter;
import olx.com.delorean.util.GsonFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Firebase Push notification
 */

@Instrumented
public class DeloreanNotificationBuilder extends PushNotificationBuilder {

    /**
     * The inherited fields are read later in this way: viewIdBase is the small icon, viewIdSlot is
     * the large icon bitmap and the remote-view image, viewIdTitle is the image view id, and
     * viewIdSubject and viewIdExtra are the title and content text view ids.
     */
    public DeloreanNotificationBuilder(Context context) {
        super(context);
        viewIdBase = R.drawable.ic_notification;
        viewIdCount = R.layout.notification_layout;
        viewIdSlot = R.mipmap.ic_launcher;
        viewIdTitle = R.id.icon;
        viewIdSubject = R.id.subject;
        viewIdExtra = R.id.message;

    }

    /**
     * A null or empty ad id takes the profile path and any other id takes the ad path. Each path
     * reaches showNotification only if the data is already present or its fetch succeeds.
     */
    private void processPayload(PushNotification pushNotification, String payload) {
        NotificationMessage notificationMessage = parseMessage(pushNotification, payload);
        String adId = notificationMessage.getAdId();
        if (TextUtils.isEmpty(adId)) {
            fetchProfileThenShow(notificationMessage, pushNotification);
        } else {
            fetchAdThenShow(notificationMessage, adId, pushNotification);
        }
    }

    private void showNotification(NotificationMessage message, PushNotification pushNotification) {
        // Actions are configured only when the message has none, so actions sent in the payload
        // are kept.
        if (NotificationActionConfigurer.hasNoActions(message)) {
            NotificationActionConfigurer.configure(message);
        }
        // Nothing else is called on the new object, so its constructor is all that runs here.
        new olx.com.delorean.notification.PushNotificationBuilder(DeloreanApplication.getAppContext(), message, pushNotification);
    }

    private void fetchAdThenShow(NotificationMessage message, String adId, PushNotification pushNotification) {
        // A payload that already carries the ad skips the network fetch.
        if (message.getAd() == null) {
            DeloreanApplication.getInstance().getSessionComponent().getAdUseCase().execute(createAdObserver(message, pushNotification), GetAdUseCase.Params.forFullAd(adId));
        } else {
            showNotification(message, pushNotification);
        }
    }

    private UseCaseObserver<AdItem> createAdObserver(NotificationMessage message, PushNotification pushNotification) {
        return new UseCaseObserver<AdItem>() {
            @Override
            public void onNext(AdItem adItem) {
                handleAd(adItem);
            }

            public void handleAd(AdItem adItem) {
                message.setAd(adItem);
                showNotification(message, pushNotification);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the error is reported and no notification is shown for this push.
                CrashReporter.logException(new Exception("Error while getting push notification ad", throwable));
            }
        };
    }

    private void fetchProfileThenShow(NotificationMessage message, PushNotification pushNotification) {
        if (message.getProfile() == null) {
            String userId = String.valueOf(message.getUserId());
            // Without a session component the profile cannot be fetched, and the push is dropped
            // with nothing shown.
            if (DeloreanApplication.getInstance().getSessionComponent() != null) {
                // Only onNext is overridden, so a failed profile fetch is left to
                // UseCaseObserver's default handling and shows nothing from here.
                DeloreanApplication.getInstance().getSessionComponent().getProfileUseCase().execute(new UseCaseObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        handleProfile(user);
                    }

                    public void handleProfile(User user) {
                        message.setProfile(user);
                        showNotification(message, pushNotification);
                    }
                }, new GetProfileUseCase.Params(userId));
            }
        } else {
            showNotification(message, pushNotification);
        }
    }

    private NotificationMessage parseMessage(PushNotification pushNotification, String payload) {
        // Gson fills the message from the payload JSON. Title and alert are then overwritten with
        // the push's own title and content, so payload values for those fields never survive.
        NotificationMessage notificationMessage = GsonFactory.getGson().fromJson(payload, NotificationMessage.class);
        notificationMessage.setTitle(pushNotification.getTitle());
        notificationMessage.setAlert(pushNotification.getContent());
        return notificationMessage;
    }

    @Override
    public Notification buildSimpleNotification(PushNotification pushNotification, int requestCode) {
        Bundle input = pushNotification.getBundle();
        String notificationJson = PushBundleUtils.getMessage(input);

        // The silent check comes first, so a silent push that also has a message is neither
        // processed nor built.
        if (PushBundleUtils.isSilent(input)) {
            return null;
        } else if (notificationJson != null) {
            String actionKey = PushBundleUtils.getActionKey(input);
            // Offline-message pushes are not shown. PushServiceImpl.onNotify handles them by
            // waking chat.
            if (!PushBundleUtils.isOfflineMessage(actionKey)) {
                processPayload(pushNotification, notificationJson);
            }
            // Null is returned whether or not the payload was processed, because any notification
            // for it is created asynchronously through showNotification.
            return null;
        } else {
            return buildNotification2(pushNotification, requestCode);
        }
    }

    private Notification buildNotification2(PushNotification pushNotification, int requestCode) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext());
        builder.setAutoCancel(true);
        builder.setSmallIcon(viewIdBase);
        builder.setOngoing(pushNotification.isPersistent());
        builder.setPriority(pushNotification.getPriority());
        builder.setSubText(pushNotification.getSubText());
        builder.setStyle(createStyle(pushNotification));
        builder.setContentTitle(pushNotification.getTitle());
        builder.setContentText(pushNotification.getContent());
        builder.setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), viewIdSlot));
        // Vibration is always a default. Sound becomes a default only when no custom sound URI is
        // set: a null defaultSoundUri gives DEFAULT_VIBRATE | DEFAULT_SOUND.
        int defaults = Notification.DEFAULT_VIBRATE;
        if (defaultSoundUri != null) {
            builder.setSound(defaultSoundUri);
        } else {
            defaults |= Notification.DEFAULT_SOUND;
        }
        builder.setDefaults(defaults);
        // Custom views are used only when all three view ids are non-zero, which holds for the
        // values the constructor sets.
        if (viewIdTitle != 0 && viewIdSubject != 0 && viewIdExtra != 0) {
            RemoteViews smallViews = buildRemoteViews(pushNotification, R.layout.notification_layout);
            RemoteViews largeViews = buildRemoteViews(pushNotification, R.layout.notification_layout_big);
            // The small view is set through the older setContent and also as the custom and
            // heads-up view. The big layout is used for the expanded view.
            builder.setContent(smallViews);
            builder.setCustomContentView(smallViews);
            builder.setCustomHeadsUpContentView(smallViews);
            builder.setCustomBigContentView(largeViews);
        }
        // A push without a deep link gets a null content intent.
        builder.setContentIntent(createContentIntent(pushNotification));
        return builder.build();
    }

    private PendingIntent createContentIntent(PushNotification pushNotification) {
        String deepLink = getDeepLink(pushNotification);
        if (!TextUtils.isEmpty(deepLink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With request code 0 and FLAG_UPDATE_CURRENT, a PendingIntent for an equal intent is
            // reused and updated instead of a new one being created.
            return PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return null;
    }

    private String getDeepLink(PushNotification pushNotification) {
        // The empty default means a missing action, malformed JSON and a missing key all end in no
        // content intent.
        String deepLink = "";
        if (pushNotification != null && !TextUtils.isEmpty(pushNotification.getAction())) {
            try {
                JSONObject actionObject = new JSONObject(pushNotification.getAction());
                deepLink = actionObject.optString("^d", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return deepLink;
    }

    private RemoteViews buildRemoteViews(PushNotification pushNotification, int layout) {
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), layout);
        // A null title falls back to the app name. The content is set as is.
        remoteViews.setTextViewText(viewIdSubject, pushNotification.getTitle() != null ? pushNotification.getTitle() : Plush.getAppName());
        remoteViews.setTextViewText(viewIdExtra, pushNotification.getContent());
        remoteViews.setImageViewResource(viewIdTitle, viewIdSlot);
        return remoteViews;
    }
}
