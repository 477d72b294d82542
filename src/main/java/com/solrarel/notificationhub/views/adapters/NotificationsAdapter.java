/*
 * Shows stored notifications in a RecyclerView: it queries the database at construction, maps each
 * cursor row to a Notification2, and binds it into NotificationItemHolder views inflated from
 * layouts the hub configuration supplies. Rows whose rtl column is 1 use view type 1 and the
 * right-to-left cell layout. A cached Notification2 is kept until its id, timestamp or status no
 * longer match the row. refresh swaps in a new query and closes the old cursor, and an optional
 * listener hears about each item as it is bound.
 */
package com.solrarel.notificationhub.views.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrarel.notificationhub.HubConfigBuilder;
import com.solrarel.notificationhub.NotificationHub;
import com.solrarel.notificationhub.database.NotificationsDatabase;
import com.solrarel.notificationhub.logging.Logger2;
import com.solrarel.notificationhub.model.Notification2;
import com.solrarel.notificationhub.network.GsonProvider;
import com.solrarel.notificationhub.util.ErrorUtils;
import com.solrarel.notificationhub.views.holder.BaseNotificationHolder;
import com.solrarel.notificationhub.views.holder.NotificationItemHolder;

import java.util.List;
import java.util.Map;

public class NotificationsAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder, Notification2> {

    /*****************************************************************
     * Properties
     *****************************************************************/
    protected Context context;
    protected LayoutInflater inflater;
    protected NotificationsDatabase cursorProvider;
    protected HubConfigBuilder layoutProvider;
    protected Gson gson;

    protected NotificationListener listener;


    @Override
    Notification2 newItem() {
        return createNotification();
    }

    @Override
    Notification2 populateItem(Notification2 item, Cursor cursor) {
        return populateNotification(item, cursor);
    }

    @Override
    boolean isItemValid(Cursor cursor, Notification2 item) {
        return isNotificationValid(cursor, item);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Notification2 item) {
        bindNotification(holder, item);
    }

    /*****************************************************************
     * Constructor
     *****************************************************************/
    public NotificationsAdapter(Context context) {
        // This form takes its database and configuration from the hub's current instance, so that
        // instance must exist before the adapter is built.
        this(context,
                NotificationHub.getCurrentInstance().getApi(),
                NotificationHub.getCurrentInstance().getConfig());
    }

    public NotificationsAdapter(Context context, NotificationsDatabase cursorProvider, HubConfigBuilder layoutProvider) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cursorProvider = cursorProvider;
        this.layoutProvider = layoutProvider;
        this.gson = GsonProvider.INSTANCE.getGson();

        // The first query runs here, so the list has data as soon as it is attached; refresh
        // replaces it later.
        initCursor(cursorProvider.queryNotifications());
    }

    /*****************************************************************
     * Create View Holder
     *****************************************************************/
    Notification2 createNotification() {
        return new Notification2();
    }

    Notification2 populateNotification(Notification2 notification, Cursor cursor) {
        // Each field reads a column of the row the shared cursor points at; a missing column gives
        // the getter's fallback rather than an error.
        notification.setId(getString("notificationId"));
        notification.setTitle(getString("title"));
        notification.setBody(getString("content"));
        notification.setDeeplink(getString("mainImage"));
        notification.setImageUrl(getString("mainDeeplink"));
        notification.addLabel(getString("label"));
        notification.setTimestamp(getLong("timestamp"));
        notification.setStatus(getString("status"));
        notification.setSource(getString("layoutType"));
        // A missing rtl column reads as -1, so such rows are treated as left-to-right.
        notification.setRtl(getInt("rtl") == 1);
        try {
            // Each JSON column is parsed in its own try block, so a malformed value leaves only
            // that field unset and is logged, while the rest of the notification is still
            // returned.
            String json = getString("extraDeeplink");
            notification.setExtraDeeplinks(gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType()));
        } catch (IncompatibleClassChangeError | Exception e) {
            Logger2.log("Cannot deserialize deeplink: " + Logger2.stackTrace(e));
        }

        try {
            String json = getString("extras");
            notification.setExtra(gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType()));
        } catch (IncompatibleClassChangeError | Exception e) {
            Logger2.log("Cannot deserialize extras: " + Logger2.stackTrace(e));
        }

        return notification;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem also creates and caches the item here, so the later bind for the same position
        // usually reuses it.
        Notification2 notification = getItem(position);
        if (notification.isRtl()) {
            // onCreateViewHolder reads view type 1 as rtl, so rtl items get the
            // getCellXml(true) layout.
            return 1;
        } else {
            return 0;
        }
    }

    /*****************************************************************
     * helper methods
     *****************************************************************/
    boolean isNotificationValid(Cursor cursor, Notification2 notification) {
        String oldId = notification != null ? notification.getId() : null;
        Long oldSort = notification != null ? notification.getTimestamp() : null;
        String oldStatus = notification != null ? notification.getStatus() : null;
        // Only these three fields decide staleness: a row whose status changes gets a rebuilt
        // item, while a change only to title or body keeps the cached one.
        return areEqual(getString("notificationId"), oldId)
                && areEqual(getLong("timestamp"), oldSort)
                && areEqual(getString("status"), oldStatus);
    }

    /**
     * Null-aware equality: two nulls match, and a null against a value does not.
     */
    private static <T> boolean areEqual(T o1, T o2) {
        if (o1 == null) {
            return o2 == null;
        }

        return o1.equals(o2);
    }

    /*****************************************************************
     * Bind View Holder
     *****************************************************************/
    public void bindNotification(RecyclerView.ViewHolder holder, Notification2 notification) {
        // Holders of any other type are left unbound and the listener is not called.
        if (!(holder instanceof BaseNotificationHolder)) return;

        BaseNotificationHolder notificationHolder = (BaseNotificationHolder) holder;
        notificationHolder.setItem(notification);
        // The listener fires on every bind, including when a row scrolls back into view, not only
        // when its data changes.
        if (listener != null) listener.onNotificationUpdated(notification);
    }

    /*****************************************************************
     * Create View Holder
     *****************************************************************/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            boolean rtl = viewType == 1;
            int layoutId = getLayoutId(rtl);
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            View insertPointView = inflater.inflate(layoutId, parent, false);
            return new NotificationItemHolder(insertPointView);
        }catch (Exception ev){
            // The stack trace is printed and the same exception rethrown, so a bad layout still
            // fails view creation.
            ev.printStackTrace();
            throw ev;
        }
    }

    /*****************************************************************
     * pull data from database
     *****************************************************************/
    protected int getLayoutId(boolean rtl) {
        // Both cell layouts come from the configuration; the rtl flag selects which one.
        return layoutProvider.getCellXml(rtl);
    }

    public void refresh() {
        try {
            // changeCursor closes the previous cursor once the new one is in place; if the query
            // throws, the error is logged and the current cursor stays.
            changeCursor(cursorProvider.queryNotifications());
        } catch (Exception e) {
            String error = ErrorUtils.getErrorString(e);
            getLogger().notifyError(error, "NotificationsAdapter:refreshData", "REFRESH_NOTIFICATIONS");
        }
    }

    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    /*****************************************************************
     * Nested Types
     *****************************************************************/
    public interface NotificationListener {
        void onNotificationUpdated(Notification2 notification);
    }
}
