/*
 * Binds a Notification2 to a RecyclerView row and handles what happens when the row is opened.
 * loadImage fetches the icon through Apollo from the URL in the item's getDeeplink value. When
 * that value is empty or the load fails, it uses the label-based NotificationImageLoader instead.
 * openNotification picks a link from getImageUrl or the configured default and lets the dispatch
 * hub intercept it, otherwise launching it through resolveIntent. It then marks the item "opened"
 * locally and reports that to the hub. setItem must run before these, since each reads the item
 * field.
 */
package com.solrarel.notificationhub.views.holder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrarel.notificationhub.HubConfigBuilder;
import com.solrarel.notificationhub.NotificationHub;
import com.solrarel.notificationhub.NotificationImageLoader;
import com.solrarel.notificationhub.logging.Logger2;
import com.solrarel.notificationhub.model.Notification2;
import com.solrarel.notificationhub.network.ResponseCallback;
import com.solrarel.notificationhub.network.request.base.BaseAsyncRequest;
import com.solrarel.notificationhub.network.response.NoContentResponse;
import com.solrarel.notificationhub.views.CircleImageView;
import com.syletia.apollo.Apollo;
import com.syletia.api.ImageLoadCallback;

import java.net.URL;

public abstract class BaseNotificationHolder extends RecyclerView.ViewHolder {
    /**
     * Null until setItem; each action below checks it before use.
     */
    public Notification2 item;
    public View rootView;

    public BaseNotificationHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public void setItem(Notification2 item) {
        this.item = item;
    }

    /**
     * Only changes the item's status field; subclasses can add restyling on top.
     */
    public void updateStatus(String status) {
        if (item != null)
            item.setStatus(status);
    }

    /**
     * The label fallback covers only an empty value or an Apollo error; a URL that fails to parse
     * leaves iconView untouched.
     */
    protected void loadImage(ImageView iconView) {
        if (iconView == null || item == null)
            return;

        if (!TextUtils.isEmpty(item.getDeeplink())) {
            URL deeplink = null;
            try {
                deeplink = new URL(item.getDeeplink());
            }
            catch (Exception e) { /* malformed url: nothing is loaded */ }

            if (deeplink != null) {
                // Circular cropping follows the hub config's isCircularIcon and is applied only to
                // CircleImageView icons; plain ImageViews keep their shape.
                if (iconView instanceof CircleImageView) {
                    ((CircleImageView)iconView).setCircularTransformation(getConfig().isCircularIcon());
                }

                // Only onError reacts, swapping in the label-based icon; the start, success and
                // cancel callbacks are empty.
                Apollo.getSharedInstance().openUrl(deeplink).setCallback(new ImageLoadCallback() {

                    @Override
                    public void onError() {
                        // fallback
                        loadFallbackImage(iconView);
                    }

                    @Override
                    public void onSuccess(Bitmap image) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).into(iconView);
            }
        }
        else {
            loadFallbackImage(iconView);
        }
    }

    protected void loadFallbackImage(ImageView iconView) {
        if (iconView == null || item == null)
            return;

        getImageLoader().loadImage(item.getFirstLabel(), iconView);
    }

    protected void openNotification(Notification2 item) {
        if (item == null)
            return;

        // The link comes from getImageUrl, not getDeeplink, and falls back to the hub config's
        // default deeplink; with both empty nothing is launched, but the item is still marked
        // opened below.
        String deeplink = item.getImageUrl();
        if (TextUtils.isEmpty(deeplink))
            deeplink = getConfig().getDefaultDeeplink();

        if (!TextUtils.isEmpty(deeplink)) {
            // A true result from intercept means the dispatch hub consumed the link, so no
            // activity is started.
            if (!getNotificationCache().intercept(deeplink)) {
                launchDeepLink(item);
            }
        }

        // Runs whether or not a link was launched; in NotificationItemHolder this also restyles
        // the row for the opened status.
        updateStatus("opened");

        // send `opened` event
        final String id = item.getId();
        // Without an id, neither the state-change notice nor the "opened" server call is made; the
        // response body is ignored and failures are only logged.
        if (!TextUtils.isEmpty(id)) {
            com.solrarel.notificationhub.dispatch.NotificationHub.getInstance().notifyStateChanged(id);
            NotificationHub.getCurrentInstance().fetchNotificationDetails("opened", id, new ResponseCallback<NoContentResponse>() {
                @Override
                public void onSuccess(NoContentResponse content, BaseAsyncRequest<NoContentResponse> request, String status) {

                }

                @Override
                public void onError(int status, String message) {
                    Logger2.log("Cannot mark notifications as read: " + id + "  error code: " + status + "   message: " + message);
                }
            });
        }
    }

    protected void launchDeepLink(Notification2 item) {
        // Repeats openNotification's link choice, so this method picks the same link when called
        // on its own.
        String deeplink = item.getImageUrl();
        if (TextUtils.isEmpty(deeplink))
            deeplink = getConfig().getDefaultDeeplink();
        Context context = rootView.getContext();

        // Check if URL can be handled by this very application.
        Intent intent = resolveIntent(context, Uri.parse(deeplink));
        // Extras carry the item fields under hub-prefixed keys; the timestamp is sent as a string
        // and the IMAGE_URL extra holds the getDeeplink value.
        if (intent != null) {
            intent.putExtra("com.solrarel.notificationhub.ID", item.getId());
            intent.putExtra("com.solrarel.notificationhub.TITLE", item.getTitle());
            intent.putExtra("com.solrarel.notificationhub.STATUS", item.getStatus());
            intent.putExtra("com.solrarel.notificationhub.TIMESTAMP", String.valueOf(item.getTimestamp()));
            intent.putExtra("com.solrarel.notificationhub.IMAGE_URL", item.getDeeplink());
            context.startActivity(intent);
        }
        else {
            // When no activity matches, the tap only logs; openNotification still marks the item
            // opened.
            Logger2.log("Cannot handle url '" + deeplink + "'");
        }
    }

    /**
     * Two-step lookup with the app's own package first, so its handlers win. For example, a link
     * matching an in-app intent filter opens here, while an https link with no in-app filter goes
     * to whichever installed app handles it. The result is null when nothing matches.
     */
    protected Intent resolveIntent(Context context, Uri deeplink) {
        // Check if URL can be handled by this very application.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(deeplink);
        intent.setPackage(context.getPackageName());

        if (canResolve(context, intent))
            return intent;

        // otherwise check if another app is able to handle it!
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(deeplink);

        if (canResolve(context, intent))
            return intent;

        return null;
    }

    /**
     * Each lookup below goes through a public instance method, so a subclass can substitute its
     * own source.
     */
    public NotificationImageLoader getImageLoader() {
        return NotificationImageLoader.getInstance();
    }

    /**
     * Returns the dispatch package's NotificationHub, a different class from the top-level
     * NotificationHub that getConfig reads.
     */
    public com.solrarel.notificationhub.dispatch.NotificationHub getNotificationCache() {
        return com.solrarel.notificationhub.dispatch.NotificationHub.getInstance();
    }

    public HubConfigBuilder getConfig() {
        return com.solrarel.notificationhub.NotificationHub.getCurrentInstance().getConfig();
    }

    public PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    /**
     * True when some activity matches; flags of 0 add no filtering such as MATCH_DEFAULT_ONLY.
     */
    public boolean canResolve(Context context, Intent intent) {
        return getPackageManager(context).resolveActivity(intent, 0) != null;
    }
}
