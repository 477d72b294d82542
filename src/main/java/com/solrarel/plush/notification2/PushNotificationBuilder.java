/*
 * Turns a PushNotification model into an Android Notification in one of three ways: a
 * custom-layout notification whose RemoteViews come from the layout registered for the push type,
 * a plain text notification, or an inbox-style group summary. Every path starts from
 * createBuilder, which makes sure the configured channel exists on Android O and later. State is
 * shared through singletons: the Plush instance supplies layouts and channel settings, the
 * grouped-notifications store supplies thread counts, and ResourceIdCache turns view names into
 * IDs. For custom layouts, build() runs first and then a PendingNotification wrapper is created,
 * because binding needs its id, tag and image queue; loadImages is called last, after every view
 * has queued its images.
 */
package com.solrarel.plush.notification2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.solrarel.plush.Plush;
import com.solrarel.plush.PlushConfig;
import com.solrarel.plush.activity.BroadcastActivity;
import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.model.ExtraCell;
import com.solrarel.plush.model.ImageRequest;
import com.solrarel.plush.model.PendingNotification;
import com.solrarel.plush.model.PushNotification;
import com.solrarel.plush.model.ResourceIdCache;
import com.solrarel.plush.notification.StyleBuilder;
import com.solrarel.plush.push.GroupedNotificationsManager;
import com.solrarel.plush.receivers.CoreReceiver;
import com.solrarel.plush.resources.R;
import com.solrarel.plush.util.ColorUtils;
import com.solrarel.plush.util.NotificationIdGenerator;
import com.solrarel.plush.util.ResourceUtil;
import com.solrarel.plush.util.StringUnescaper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A {@link PushNotificationBuilder} for wrapping the creation of {@link Notification} instances.
 */
public class PushNotificationBuilder {
    /**
     * The three cell slots. Each value is a key into the push's extra-cell map and is appended to
     * view names such as "cell1" or "cell_button2". Two suffixes joined together, such as "12",
     * name the combined view shared by neighbouring cells.
     */
    protected static final String[] cellSuffixes = {"1", "2", "3"};
    protected Context context;
    protected PushResourceLoader resourceLoader;
    /**
     * Resolves view IDs from names built at run time, which lets the cell methods address "cell" +
     * suffix views without fixed R.id constants.
     */
    protected ResourceIdCache resourceIds;
    protected Uri defaultSoundUri;
    protected int viewIdBase;
    protected int viewIdCount;
    protected int viewIdSlot;
    protected int viewIdTitle;
    protected int viewIdSubject;
    protected int viewIdExtra;

    /**
     * Uses a default resource loader for this context.
     */
    public PushNotificationBuilder(Context context) {
        this(context, new PushResourceLoader(context));
    }

    /**
     * Takes the resource loader as a parameter so icon, bitmap and sound lookup can be replaced,
     * for example in a subclass or test.
     */
    public PushNotificationBuilder(Context context, PushResourceLoader resourceLoader) {
        this.context = context;
        this.resourceLoader = resourceLoader;
        this.resourceIds = new ResourceIdCache(context);
    }

    /**
     * The wrapper carries the notification id and group. bindContentViews uses it for click-intent
     * ids and to queue asynchronous image loads into the RemoteViews.
     */
    public PendingNotification createNotificationWrapper(int id, String group, Notification n) {
        return new PendingNotification(context, id, group, n);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds the custom-layout notification. Shared settings (text, icon, LED, priority, group,
     * vibration, sound) go on the builder first. Then, unless isCustomLayout is true, it creates
     * three RemoteViews variants, builds the notification and binds text, cells and images into
     * each variant.
     */
    public Notification buildNotification(PushNotification pushNotification, int notificationId) {

        // createStyle can return a thread's shared style instead of a fresh BigTextStyle, so a
        // threaded push shows its thread's text.
        NotificationCompat.Builder builder = createBuilder()
                .setContentText((CharSequence) pushNotification.getContent())
                .setContentTitle((CharSequence) pushNotification.getTitle())
                .setAutoCancel(pushNotification.isDismissible())
                .setStyle(createStyle(pushNotification))
                .setColor(Color.BLACK);

        // A ticker is set only on versions before Lollipop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setTicker(pushNotification.getContent());
        }

        // force is true, so a real icon resource is returned even when the push asks not to show
        // its context icon. The transparent placeholder is used only for the in-layout icon (see
        // bindContentViews).
        builder.setSmallIcon(resourceLoader.getContextIconRes(pushNotification, true));

        builder.setWhen(0L);

        if (pushNotification.hasLed()) {
            PushNotification.Led led = pushNotification.getLed();
            // If the color string cannot be parsed, parseColor throws. The warning is logged and
            // the notification is still built, just without lights.
            try { // attempt to parse color, continue anyway when invalid color is specified
                builder.setLights(parseColor(led.getColor()), led.getOnTime(), led.getOffTime());
            } catch (Exception e) {
                PlushLogger.logWarning("Invalid LED color: " + led.getColor());
            }
        }
        builder.setPriority(pushNotification.getPriority());

        // if it has a group id we set it as the group
        String groupKey = pushNotification.getGroupKey();
        // Both null and empty group keys leave the notification ungrouped. GROUP_ALERT_CHILDREN
        // makes the children alert while the summary stays silent.
        if (!TextUtils.isEmpty(groupKey)) {
            builder.setGroup(groupKey);
            builder.setGroupAlertBehavior(getGroupAlertBehavior());
        }

        // setDefaults replaces the whole flag set each time it is called. That is why the sound
        // branch below adds DEFAULT_VIBRATE again when there is no custom pattern.
        if (pushNotification.hasVibration()) {
            builder.setVibrate(pushNotification.getVibrationPattern());
        } else {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }

        // Three outcomes. No custom vibration and no bundled sound ends with defaults
        // SOUND|VIBRATE. A custom pattern with no bundled sound keeps the pattern and sets
        // defaults to SOUND only. A bundled sound with no custom pattern keeps the DEFAULT_VIBRATE
        // set above.
        if (resourceLoader.hasDefaultSound()) {
            builder.setSound(resourceLoader.getDefaultSoundUri(), AudioManager.STREAM_NOTIFICATION);
        } else {
            builder.setDefaults(pushNotification.hasVibration()
                    ? NotificationCompat.DEFAULT_SOUND
                    : NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        }

        // Runs before the custom-layout check, so a subclass override affects both return paths.
        onBuildNotification(pushNotification, notificationId, builder);

        // When this returns true, the notification is returned without any RemoteViews, wrapper or
        // image loading.
        if (pushNotification.isCustomLayout()) {
            return builder.build();
        }

        // The view type (0, 1 or 2) is passed to the layout registered for this push type, which
        // decides what each variant looks like.
        RemoteViews contentSmall = createRemoteViews(context, pushNotification, 0);
        RemoteViews contentMedium = createRemoteViews(context, pushNotification, 1);
        RemoteViews contentLarge = createRemoteViews(context, pushNotification, 2);

        // The medium variant is used as both the legacy content view and the collapsed custom
        // view. The small variant becomes the expanded view and the large one the heads-up view.
        builder.setContent(contentMedium);
        builder.setCustomContentView(contentMedium);
        builder.setCustomBigContentView(contentSmall);
        builder.setCustomHeadsUpContentView(contentLarge);

        // build() comes before binding. Binding needs the wrapper, and the wrapper needs the built
        // Notification.
        Notification notification = builder.build();
        PendingNotification pendingNotification =
                createNotificationWrapper(notificationId, groupKey, notification);

        // Each variant is bound separately because each is its own RemoteViews instance. Images
        // queued by all three are then fetched by the single loadImages call.
        bindContentViews(pendingNotification, contentSmall, pushNotification);
        bindContentViews(pendingNotification, contentMedium, pushNotification);
        bindContentViews(pendingNotification, contentLarge, pushNotification);
        pendingNotification.loadImages();
        return notification;

    }

    /**
     * An empty hook kept for subclasses. It receives the builder after the shared settings are
     * applied and before the content views are attached.
     */
    @Deprecated
    protected void onBuildNotification(PushNotification pushNotification, int notificationId, NotificationCompat.Builder builder) {

    }

    /**
     * Create a standard push notification, with a simple text body.
     *
     * @param pn  the push notification model
     * @param nId the id of the notification
     * @return the built notification
     */
    public Notification buildSimpleNotification(PushNotification pn, int nId) {

        // The style is created first because it is used both on the builder and by applyExtender.
        NotificationCompat.Style style = createStyle(pn);

        // Unlike buildNotification, this path takes its large icon from loadBitmap, which may
        // download it synchronously, and its color from the channel config.
        NotificationCompat.Builder notificationBuilder = createBuilder()
                .setContentTitle((CharSequence) pn.getTitle())
                .setContentText((CharSequence) pn.getContent())
                .setAutoCancel(pn.isDismissible())
                .setSmallIcon(resourceLoader.getContextIconRes(pn, true))
                .setLargeIcon(resourceLoader.loadBitmap(pn))
                .setPriority(pn.getPriority())
                .setColor(getChannelConfig().getColorRes())
                .setStyle(style);

        // extend the notification using Extender if provided
        applyExtender(notificationBuilder, pn, nId, style);

        // Grouping follows the same rule as buildNotification: only a non-empty group key is set.
        String groupKey = pn.getGroupKey();
        if (!TextUtils.isEmpty(groupKey)) {
            notificationBuilder.setGroup(groupKey);
            notificationBuilder.setGroupAlertBehavior(getGroupAlertBehavior());
        }
        // On Android O and later, sound comes from the notification channel, so the builder's
        // sound is set only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // apply the sound setting to the notification
            if (resourceLoader.hasDefaultSound()) {
                notificationBuilder.setSound(resourceLoader.getDefaultSoundUri(), AudioManager.STREAM_NOTIFICATION);
            } else {
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            }
        }

        return notificationBuilder.build();
    }

    /**
     * Builds the group summary. count comes from the store and includes notifications folded into
     * threads, while the inbox lines come only from the list passed in. The list must not be
     * empty, because index 0 or the last index is read.
     */
    public Notification buildGroupSummary(List<PushNotification> allNotifications, int groupNotId, String groupKey) {
        int count = countNotifications(groupKey); // total number of notifications
        String groupTicker = buildGroupSummaryText(groupKey, count, allNotifications.size());
        // we need a notification from all the received in this group
        PushNotification pn;
        // Both branches pick the last element: with 1 item, size - 1 is 0. With 4 items, index 3
        // is used. This push supplies the summary's icons and priority.
        if (allNotifications.size() > 1) {
            pn = allNotifications.get(allNotifications.size() - 1);
        } else {
            // just 1 notification
            pn = allNotifications.get(0);
        }

        NotificationCompat.Builder builder =
                createBuilder()
                        .setContentTitle((CharSequence) Plush.getAppName())
                        .setAutoCancel(true)
                        .setLargeIcon(resourceLoader.getLargeIcon(pn))
                        .setSmallIcon(resourceLoader.getContextIconRes(pn, true))
                        .setPriority(pn.getPriority())
                        .setColor(getChannelConfig().getColorRes())
                        .setGroup(groupKey)
                        .setGroupAlertBehavior(getGroupAlertBehavior())
                        .setGroupSummary(true);

        // The base createGroupIntent returns null, so a delete intent is attached only when a
        // subclass supplies one.
        PendingIntent deleteIntent = createGroupIntent(allNotifications, groupNotId, groupKey);
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }

        NotificationCompat.InboxStyle summaryStyle = new NotificationCompat.InboxStyle();
        summaryStyle.setBigContentTitle(groupTicker);
        // Shows at most five titles, in list order. With 8 notifications, the titles at indexes 0
        // to 4 are added.
        for (int i = 0, j = Math.min(allNotifications.size(), 5); i < j; i++) {
            summaryStyle.addLine(allNotifications.get(i).getTitle());
        }

        builder.setStyle(summaryStyle);
        return builder.build();
    }

    /**
     * Each notification in a known thread counts as that thread's count, and every other
     * notification counts as one. Example: three notifications, one of them in thread "t" with
     * count 4, give 4 + 1 + 1 = 6.
     */
    protected int countNotifications(String groupKey) {
        HashMap<String, PushThread> threads = getNotificationStore().getThreads(groupKey);
        Collection<PushNotification> allNotifications =
                getNotificationStore().getNotifications(groupKey);

        // calculate total number of notifications
        int count = 0;
        Set<String> threadKeys = threads.keySet();
        for (PushNotification pushNotification : allNotifications) {
            String tk = pushNotification.getThreadKey();
            if (threadKeys.contains(tk)) {
                count += threads.get(tk).getCount();
            } else {
                count++; // is not a thread
            }
        }
        return count;
    }

    /**
     * A push whose thread key matches a stored thread updates that shared thread's text and reuses
     * its style, so the change is visible to every holder of that thread. Otherwise a new
     * BigTextStyle shows the full content.
     */
    protected NotificationCompat.Style createStyle(PushNotification pn) {
        String groupKey = pn.getGroupKey();
        String threadKey = pn.getThreadKey();
        HashMap<String, PushThread> threads = getNotificationStore().getThreads(groupKey);
        NotificationCompat.Style style;

        if (!TextUtils.isEmpty(threadKey) && threads.containsKey(threadKey)) {
            // count this notification
            PushThread notGroup = threads.get(threadKey);
            String threadedTitle = buildThreadedTitle(notGroup, pn);
            notGroup.setText(threadedTitle);

            style = notGroup.getStyle();
        } else {
            // create a new simple style
            style = new NotificationCompat.BigTextStyle()
                    .bigText(pn.getContent());
        }

        return style;
    }

    /**
     * Only threads with more than one notification get the formatted title. For example, a count
     * of 3 passes the title and 3 into the format string, while a count of 1 returns the plain
     * title.
     */
    protected String buildThreadedTitle(PushThread thread, PushNotification pn) {
        int count = thread.getCount();
        if (count > 1) {
            return getResources().getString(R.string.plush_threaded_notification_title, pn.getTitle(), count);
        } else {
            return pn.getTitle();
        }
    }

    /**
     * The count both selects the plural form and fills the format argument. groupKey and byGroup
     * do not affect the text.
     */
    protected String buildGroupSummaryText(String groupKey, int notificationCount, int byGroup) {
        Resources res = getResources();
        return res.getQuantityString(
                R.plurals.plush_group_notifications_summary,
                notificationCount,
                notificationCount);
    }

    /**
     * Only child notifications alert; the group summary stays silent.
     */
    public int getGroupAlertBehavior() {
        return NotificationCompat.GROUP_ALERT_CHILDREN;
    }

    public int getNotificationPriority(PushNotification notification) {
        return getNotificationPreferences().nextId();
    }

    public int getNotificationDefaults(PushNotification notification) {
        return getNotificationPreferences().nextId();
    }

    /**
     * Returns true only when all of these hold: the push type has a registered layout, at least
     * one of content, title or push type is non-empty, and the thread key is empty. Any push with
     * a thread key returns false.
     */
    public boolean isDisplayable(PushNotification pushNotification) {

        // If it has a registered layout
        if (!getConfig().hasLayout(pushNotification.getPushType())) {
            return false;
        }

        if (TextUtils.isEmpty(pushNotification.getContent())
                && TextUtils.isEmpty(pushNotification.getTitle())
                && TextUtils.isEmpty(pushNotification.getPushType())) {
            return false;
        }

        // has no thread key to group
        if (!TextUtils.isEmpty(pushNotification.getThreadKey())) {
            return false;
        }

        return true;
    }

    /**
     * True when at least one of content or title is non-empty.
     */
    public boolean hasTitleOrMessage(PushNotification pushNotification) {
        return !TextUtils.isEmpty(pushNotification.getContent())
                || !TextUtils.isEmpty(pushNotification.getTitle());
    }

    /**
     * Fills one RemoteViews variant. Expandable layouts keep only the texts, cells and timestamp;
     * custom colors, background and icons are applied only to non-expandable layouts. Color
     * strings that fail to parse are logged and the view keeps its layout default.
     */
    public void bindContentViews(PendingNotification pn, RemoteViews views, PushNotification pushNotification) {
        boolean isExpandable = getConfig().getCustomLayout(pushNotification.getPushType()).isExpandable();

        views.setViewVisibility(R.id.push_container, View.VISIBLE);
        views.setTextViewText(R.id.subject, pushNotification.getTitle());
        if (!isExpandable && pushNotification.hasTitleColor()) {
            try {
                int color = parseColor(pushNotification.getTitleColor());
                views.setTextColor(R.id.subject, color);
            } catch (Exception e) {
                PlushLogger.logWarning("Cannot set titleText color: " + pushNotification.getTitleColor());
            }
        }

        // The timestamp is the time of binding, not a time taken from the push.
        String date = StringUnescaper.formatTimestamp(context, System.currentTimeMillis());
        views.setTextViewText(R.id.timestamp, date);
        views.setTextViewText(R.id.message, pushNotification.getContent());
        if (!isExpandable && pushNotification.hasContentColor()) {
            try {
                int color = parseColor(pushNotification.getContentColor());
                views.setTextColor(R.id.message, color);
            } catch (Exception e) {
                PlushLogger.logWarning("Cannot set description color: " + pushNotification.getContentColor());
            }
        }

        // Cells are bound before the background, and their click intents are set whatever the
        // layout type.
        bindCells(pn, views, pushNotification);

        if (!isExpandable) {
            // A background image takes priority over a background color. The image is queued on
            // the wrapper and loaded later by loadImages, while a color is applied at once.
            if (pushNotification.hasBackgroundImage()) {
                String url = pushNotification.getBackgroundImage();
                pn.addImage(views, R.id.push_background, url);
            } else if (pushNotification.hasBackgroundColor()) {
                try {
                    int color = parseColor(pushNotification.getBackgroundColor());
                    views.setInt(R.id.push_background, "setBackgroundColor", color);
                    views.setViewVisibility(R.id.push_background, View.VISIBLE);
                } catch (Exception e) {
                    PlushLogger.logWarning("Cannot set background color: " + pushNotification.getBackgroundColor());
                }
            }

            bindIconViews(pn, pushNotification, views);

            // force is false here, so a push that hides its context icon gets the transparent
            // placeholder in the layout. The small status-bar icon is still resolved with force.
            int iconResId = resourceLoader.getContextIconRes(pushNotification, false);
            views.setImageViewResource(R.id.context_icon, iconResId);
        }
    }

    /**
     * URL icons are queued for asynchronous loading and always rounded, with a full circle only
     * when the push asks for it. Non-URL values are looked up by name at once, and a push with no
     * large icon gets the loader's default bitmap.
     */
    protected void bindIconViews(PendingNotification pn, PushNotification pushNotification, RemoteViews views) {
        if (pushNotification.hasLargeIcon()) {
            String iconUrl = pushNotification.getLargeIcon();
            if (StringUnescaper.isUrl(iconUrl)) {
                ImageRequest request = pn.addImage(views, R.id.icon, iconUrl);
                request.setRounded(true);
                request.setCircle(pushNotification.isLargeIconRounded());
            } else {
                // this is for getting drawable
                Bitmap bitmap = getBitmapLoader().getBitmap(context, iconUrl);
                views.setImageViewBitmap(R.id.icon, bitmap);
            }
        } else {
            Bitmap bitmap = resourceLoader.getLargeIcon(pushNotification);
            views.setImageViewBitmap(R.id.icon, bitmap);
        }
    }

    /**
     * Click intents are set before the visuals. Both steps read the same extra-cell map.
     */
    private void bindCells(PendingNotification pn, RemoteViews views,
                           PushNotification pushNotification) {
        Map<String, ExtraCell> extraCells = pushNotification.getExtraCells();
        bindButtonClicks(pn.getId(), pn.getTag(), views, extraCells, pushNotification);
        bindCellButtons(pn, views, pushNotification, extraCells);
    }

    /**
     * Makes one cell and its shared containers visible. It is called from the image listener, so a
     * cell with an image URI appears only once its image has been set. Title colors apply only to
     * non-expandable layouts, and "multiple_image_push" halves the title background's alpha.
     */
    protected void bindCell(RemoteViews views, PushNotification pushNotification, String suffix, ExtraCell extra, boolean isExpandable) {
        int cellId = getCellViewId(suffix);
        int cellTitleId = getCellTitleViewId(suffix);

        views.setViewVisibility(R.id.cell_images, View.VISIBLE);
        views.setViewVisibility(cellId, View.VISIBLE);
        views.setViewVisibility(R.id.cells, View.VISIBLE);

        if (extra.hasTitleText()) {
            views.setTextViewText(cellTitleId, extra.getTitleText());
            views.setViewVisibility(cellTitleId, View.VISIBLE);
            views.setViewVisibility(getCellTitleBgViewId(suffix), View.VISIBLE);
            if (!isExpandable) {
                if (extra.hasTitleBackgroundColor()) {
                    try {
                        int bgColor = parseColor(extra.getTitleBackgroundColor());
                        // make the title background translucent for multiple image pushes
                        if(pushNotification.getPushType().equals("multiple_image_push")) {
                            bgColor = ColorUtils.adjustAlpha(bgColor, (float) 0.5);
                        }
                        views.setInt(cellTitleId, "setBackgroundColor", bgColor);
                    } catch (Exception e) {
                        PlushLogger.logWarning("Cannot set titleText background color:"
                                + extra.getTitleBackgroundColor());
                    }
                }
                if (extra.hasTitleTextColor()) {
                    try {
                        int color = parseColor(extra.getTitleTextColor());
                        views.setInt(cellTitleId, "setTextColor", color);
                    } catch (Exception e) {
                        PlushLogger.logWarning("Cannot set titleText text color: " + extra.getTitleTextColor());
                    }
                }
            }
            views.setViewVisibility(R.id.cell_titles, View.VISIBLE);
        } else {
            views.setViewVisibility(cellTitleId, View.GONE);
        }
        views.setViewVisibility(R.id.expand_button, View.VISIBLE);
    }

    /**
     * Walks the slots in the fixed order 1, 2, 3 and skips slots with no entry. Image cells are
     * shown from the load callback; cells without an image hide the image view at once. Button
     * texts and colors are applied straight away.
     */
    public void bindCellButtons(PendingNotification pn, RemoteViews views,
                                PushNotification pushNotification, Map<String, ExtraCell> extraCells) {
        boolean isExpandable = getConfig().getCustomLayout(pushNotification.getPushType()).isExpandable();

        // for each cell, check if it has an image and load the appropiated cell image view
        for (int i = 0; i < cellSuffixes.length; i++) {
            // Always 3; the listener reads it to wrap around to neighbouring slots.
            int count = cellSuffixes.length;
            String suffix = cellSuffixes[i];
            ExtraCell extra = extraCells.get(suffix);
            if (extra == null) {
                continue;
            }

            int imageViewId = getCellImageViewId(suffix);
            int buttonViewId = getCellButtonViewId(suffix);

            if (extra.hasImageUri()) {
                String imageUrl = extra.getImageUri();
                // A copy of the loop index that the anonymous listener can capture.
                int finalI = i;
                pn.addImage(views, imageViewId, imageUrl, new ImageRequest.ImageRequestListener() {
                    @Override
                    public void onImageSet() {
                        // first show this cell
                        bindCell(views, pushNotification, suffix, extra, isExpandable);
                        // then the combined cells shared with the neighbours
                        try {
                            // Neighbours wrap around. Index 0 gives next 1 and previous 2, so "12"
                            // and "31" are shown. Index 1 gives "23" and "12". Index 2 gives next
                            // 0 and previous 1, so "31" and "23".
                            int nextPos = (finalI < count - 1) ? finalI + 1 : 0;
                            int prevPos = (finalI > 0 ? finalI : count) - 1;

                            String nextSuffix = suffix + cellSuffixes[nextPos];
                            String prevSuffix = cellSuffixes[prevPos] + suffix;
                            views.setViewVisibility(getCellViewId(nextSuffix), View.VISIBLE);
                            views.setViewVisibility(getCellViewId(prevSuffix), View.VISIBLE);
                        } catch (Exception e) {
                            PlushLogger.logWarning(e);
                        }
                    }
                });
            } else {
                // Without an image URI, bindCell never runs for this slot, so the cell stays as
                // the layout defines it apart from its button.
                views.setViewVisibility(imageViewId, View.GONE);
            }

            if (extra.hasButtonText()) {
                views.setTextViewText(buttonViewId, extra.getButtonText());
                views.setViewVisibility(buttonViewId, View.VISIBLE);
                // As for titles, button colors are applied only to non-expandable layouts.
                if (!isExpandable) {
                    if (extra.hasButtonBackgroundColor()) {
                        try {
                            int color = parseColor(extra.getButtonBackgroundColor());
                            views.setInt(buttonViewId, "setBackgroundColor", color);
                        } catch (Exception e) {
                            PlushLogger.logWarning("Cannot set cell " + suffix + " button "
                                    + "background color: " + extra.getButtonBackgroundColor());
                        }
                    }
                    if (extra.hasButtonTextColor()) {
                        try {
                            int color = parseColor(extra.getButtonTextColor());
                            views.setInt(buttonViewId, "setTextColor", color);
                        } catch (Exception e) {
                            PlushLogger.logWarning("Cannot set cell " + suffix + " button "
                                    + "text color: " + extra.getButtonTextColor());
                        }
                    }
                }
                // The shared button row becomes visible as soon as any one cell has button text.
                views.setViewVisibility(R.id.cell_buttons, View.VISIBLE);
            } else {
                views.setViewVisibility(buttonViewId, View.GONE);
            }
        }
    }

    /**
     * Resolves an ID from a name, for example "cell" + "12" gives "cell12". The suffix may be a
     * single slot or a joined pair.
     */
    public int getCellViewId(String suffix) {
        return resourceIds.getResourceId("cell" + suffix);
    }

    public int getCellButtonViewId(String suffix) {
        return resourceIds.getResourceId("cell_button" + suffix);
    }

    public int getCellImageViewId(String suffix) {
        return resourceIds.getResourceId("cell_image" + suffix);
    }

    public int getCellTitleViewId(String suffix) {
        return resourceIds.getResourceId("cell_title" + suffix);
    }

    public int getCellTitleBgViewId(String suffix) {
        return resourceIds.getResourceId("cell_title_bg" + suffix);
    }

    /**
     * Returns null here, so buildGroupSummary sets no delete intent unless a subclass overrides
     * this.
     */
    public PendingIntent createGroupIntent(List<PushNotification> allNotifications,
                                           int groupNotId, String groupKey) {
        return null;
    }

    /**
     * Builds the tap intent that CoreReceiver handles through BroadcastActivity. pushNotification
     * may be null, in which case the thread extra is null and the push bundle, silent and
     * dismissible flags are omitted.
     */
    protected PendingIntent createOpenIntent(int notificationId, String groupKey, PushNotification pushNotification,
                          String deeplink, String uiElementName) {

        // this receiver will process the push open
        Intent intent = new Intent(context, CoreReceiver.class);
        // A random category makes each intent unequal under Intent.filterEquals. Intents that
        // share a request code then do not share one PendingIntent, and FLAG_CANCEL_CURRENT does
        // not cancel another button's intent.
        intent.setAction("com.solrarel.plush.action.CORE_PUSH_OPENED");
        // we add a category which makes this intent unique
        intent.addCategory(UUID.randomUUID().toString());
        intent.putExtra("pn_id", notificationId);
        intent.putExtra("pn_group", groupKey);
        intent.putExtra("pn_thread", pushNotification != null ? pushNotification.getThreadKey() : null);
        intent.putExtra("chosen_deeplink", deeplink);
        intent.putExtra("pn_ui_element", uiElementName);
        if (pushNotification != null) {
            // The push bundle is copied after the explicit extras, so bundle keys with the same
            // names replace them. The silent and dismissible values are put afterwards, so they
            // always win.
            intent.putExtras(pushNotification.getBundle());
            intent.putExtra("silent", pushNotification.getSilentValue());
            intent.putExtra("pn_dismissible", pushNotification.isDismissible());
        }

        // it finally creates the pending intent for the open and buttons
        return BroadcastActivity.createPendingIntent(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Sets tap intents only for cells whose own deeplink differs from the push's main action. A
     * cell without a deeplink falls back to the main action and gets no intent. For example, a
     * cell with deeplink "a" on a push with action "b" gets one intent on each of its button,
     * image and title views that are present.
     */
    public void bindButtonClicks(int notifyId, String groupKey, RemoteViews views,
                                    Map<String, ExtraCell> extraCells, PushNotification model) {
        for (Map.Entry<String, ExtraCell> entry : extraCells.entrySet()) {
            try {
                String cellSuffix = entry.getKey();
                // Reads the value again by key; it matches the entry's value. A null cell is
                // skipped.
                ExtraCell cell = extraCells.get(cellSuffix);
                if (cell == null) {
                    continue;
                }

                String deeplink;
                if (cell.hasDeeplink()) {
                    deeplink = cell.getDeeplink();
                } else {
                    deeplink = model.getAction();
                }

                // if the deeplink is different it means we need to set a pending intent to redirect
                if (!TextUtils.equals(deeplink, model.getAction())) {
                    String uiElement = StringUnescaper.buildUiElement(
                            cell.getButtonText(), cell.getTitleText(), "button" + cellSuffix);

                    PendingIntent buttonIntent = createOpenIntent(
                            notifyId, groupKey, model, deeplink, uiElement);

                    // buttons will open the deeplink
                    if (cell.hasButtonText()) {
                        views.setOnClickPendingIntent(getCellButtonViewId(cellSuffix), buttonIntent);
                    }
                    if (cell.hasImageUri()) {
                        views.setOnClickPendingIntent(getCellImageViewId(cellSuffix), buttonIntent);
                    }
                    if (cell.hasTitleText()) {
                        views.setOnClickPendingIntent(getCellTitleViewId(cellSuffix), buttonIntent);
                    }
                }
            } catch (Exception e) {
                PlushLogger.logWarning(e);
            }
        }
    }

    /**
     * Every builder goes through here, so the channel exists before any notification that uses its
     * ID is built.
     */
    public NotificationCompat.Builder createBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        // create a builder with a single appid channel
        return new NotificationCompat.Builder(this.context, getChannelId());
    }

    /**
     * Looks up the component registered under that key and casts it to StyleBuilder. If it is
     * absent, the builder is returned unchanged; a component of another type makes the cast throw.
     */
    public NotificationCompat.Builder applyExtender(NotificationCompat.Builder notificationBuilder, PushNotification pn, int nId, NotificationCompat.Style style) {
        StyleBuilder builder = (StyleBuilder) getConfig().getComponent("URBAN_AIRSHIP");
        return (builder != null) ?
                builder.applyStyle(notificationBuilder, pn, nId, style) :
                notificationBuilder;
    }

    public String getChannelId() {
        return getChannelConfig().getChannelId();
    }

    /**
     * Creates the channel only when no channel with the configured ID exists. An existing channel
     * keeps its name, description and importance even if the config changes.
     */
    public void createChannel() {
        NotificationManager notificationManager = getNotificationManager();
        PlushConfig config = getChannelConfig();
        // check if for this config the channel has been created already
        NotificationChannel mainChannel = notificationManager.getNotificationChannel(config.getChannelId());
        if (mainChannel == null) {
            // create the main channel
            NotificationChannel channel =
                    new NotificationChannel(
                            config.getChannelId(),
                            config.getChannelName(),
                            NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(config.getChannelDescription());
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The push type must have a registered custom layout. This method and bindContentViews both
     * dereference the lookup result.
     */
    public RemoteViews createRemoteViews(Context context, PushNotification pushNotification, int viewType) {
        return getConfig().getCustomLayout(pushNotification.getPushType()).createRemoteViews(context, pushNotification, viewType);
    }

    public ResourceUtil getBitmapLoader() {
        return ResourceUtil.getInstance();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for unknown strings. Callers catch it and
     * keep the view's default color.
     */
    public int parseColor(String color) throws IllegalArgumentException {
        return Color.parseColor(color);
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The Plush singleton provides registered layouts and components.
     */
    public Plush getConfig() {
        return Plush.getInstance();
    }

    /**
     * Channel ID, name, description, color and icon all come from this config.
     */
    public PlushConfig getChannelConfig() {
        return Plush.getInstance().getConfig();
    }

    /**
     * Returns the id generator singleton, which the priority and defaults getters call.
     */
    protected NotificationIdGenerator getNotificationPreferences() {
        return NotificationIdGenerator.getInstance(context);
    }

    protected Resources getResources() {
        return context.getResources();
    }

    /**
     * The shared store of groups and threads that createStyle, countNotifications and the group
     * summary read.
     */
    public GroupedNotificationsManager getNotificationStore() {
        return GroupedNotificationsManager.getInstance(context);
    }
}
