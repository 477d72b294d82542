/*
 * Builds and posts a generic push notification from a NotificationMessage, all from the
 * constructor. build sets big-text content and common flags, then either posts at once or first
 * loads the message image. A loaded image becomes a round large icon and, for interactive images,
 * also a big-picture style before posting. Posting maps the message's actions to
 * NotificationAction objects, adds in-app ones as buttons and uses the rest as content and delete
 * intents. It then notifies under the message's show id, so messages sharing a show id replace
 * each other.
 */
package olx.com.delorean.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.letgo.ar.R;
import com.solrarel.plush.model.PushNotification;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.notification.Action;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.mapping.view.NotificationActionMapper;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class PushNotificationBuilder {
    private NotificationCompat.Builder builder;
    private NotificationMessage message;
    private NotificationManagerCompat notificationManager;
    private Context context;
    private PushNotification pushNotification;

    public PushNotificationBuilder(Context context, NotificationMessage message, PushNotification pushNotification) {
        this.context = context;
        this.builder = new NotificationCompat.Builder(context);
        this.message = message;
        this.notificationManager = NotificationManagerCompat.from(context);
        this.pushNotification = pushNotification;
        build();
    }

    /**
     * A radius of half the width turns a square image into a circle; a 200px-wide image gets
     * radius 100. The result is scaled without filtering to the image_min_size dimension and
     * passed through the one-argument roundCorners.
     */
    private void setLargeIconFrom(Bitmap bigImageBitmap) {
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.image_min_size);
        int corner = bigImageBitmap.getWidth() / 2;
        Bitmap bitmap = ImageUtils2.roundCorners(bigImageBitmap, corner);
        bitmap = ImageUtils2.roundCorners(Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false));
        builder.setLargeIcon(bitmap);
    }

    /**
     * Shows the image with the title and uses the alert as summary, replacing the big-text style
     * set in build.
     */
    private void setBigPictureStyle(Bitmap bigPicture) {
        NotificationCompat.BigPictureStyle interactiveImageStyle = new NotificationCompat.BigPictureStyle();
        interactiveImageStyle.bigPicture(bigPicture);
        interactiveImageStyle.setBigContentTitle(message.getTitle());
        interactiveImageStyle.setSummaryText(message.getAlert());
        builder.setStyle(interactiveImageStyle);
    }

    /**
     * Each non-in-app action overwrites the content and delete intents, so with several of them
     * the last one wins.
     */
    private void addActions() {
        NotificationActionMapper actionMapper = new NotificationActionMapper(message, pushNotification, context);
        List<NotificationAction> notificationActions = actionMapper.map(withNonNullActions(message.getActions()));
        for (NotificationAction notificationAction : notificationActions) {
            if (notificationAction.isInApp()) {
                builder.addAction(notificationAction.toCompatAction());
            } else {
                builder.setContentIntent(notificationAction.getPrimaryIntent());
                builder.setDeleteIntent(notificationAction.getSecondaryIntent());
            }
        }
    }

    /**
     * Null action strings become empty so the mapper gets no nulls. The Action objects are changed
     * in place and returned in a new list; a null list throws NullPointerException.
     */
    private List<Action> withNonNullActions(List<Action> actions) {
        List<Action> notificationActions = new ArrayList<>();
        for (Action action: actions) {
            if (action.getAction() == null) {
                action.setAction("");
            }
            notificationActions.add(action);
        }
        return notificationActions;
    }

    /**
     * Actions are added at post time, after any image-based changes to the builder.
     */
    private void show() {
        addActions();
        notificationManager.notify(message.getShowId(), builder.build());
    }

    /**
     * Posts from the callback: after a load that returns a bitmap, or on failure.
     */
    private void loadImageThenBuild(String imageUrl, final boolean isInteractiveImage) {
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .build();
        ImageLoaderImpl.getInstance().loadImageWithOptionsAndListener(imageUrl, options, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bigImageBitmap) {
                super.onLoadingComplete(imageUri, view, bigImageBitmap);
                // A completed load with a null bitmap posts nothing.
                if (bigImageBitmap != null) {
                    setLargeIconFrom(bigImageBitmap);
                    if (isInteractiveImage) {
                        setBigPictureStyle(bigImageBitmap);
                    }
                    show();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                show();
            }
        });
    }

    private void build() {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(message.getTitle());
        style.bigText(message.getAlert());

        builder.setWhen(System.currentTimeMillis())
                .setStyle(style)
                .setDefaults(getNotificationType())
                .setContentTitle((CharSequence) message.getTitle())
                .setContentText((CharSequence) message.getAlert())
                .setTicker(message.getAlert())
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setOnlyAlertOnce(true)
                .setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));

        // Without an image the notification is posted at once with only the big-text style.
        if (message.getNotificationImage() != null) {
            loadImageThenBuild(message.getNotificationImage(), message.hasInteractiveImage());
        } else {
            show();
        }
    }

    /**
     * Same defaults value as BasePushNotification.getPriority.
     */
    public static int getNotificationType() {
        return 7;
    }
}
