/*
 * Adapts a database cursor to a RecyclerView by turning each row into an item object that
 * subclasses build through newItem and populateItem, cached by position. initCursor or swapCursor
 * set the cursor, the "id" column used for stable item ids, and the dataValid flag that gates
 * counts and binding. Column reads go through getString, getLong and getInt, which read whatever
 * row the shared cursor points at, so callers must move the cursor first. Failures during init and
 * binding are logged through the hub rather than thrown.
 */
package com.solrarel.notificationhub.views.adapters;

import android.database.Cursor;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.solrarel.notificationhub.dispatch.NotificationHub;
import com.solrarel.notificationhub.util.ErrorUtils;

public abstract class CursorRecyclerAdapter<V extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<V> {

    protected boolean dataValid;
    protected int idColumnIndex;
    protected Cursor cursor;

    protected SparseArray<T> objectCache = new SparseArray<>();
    protected androidx.collection.ArrayMap<String, Integer> columnIndexCache = new androidx.collection.ArrayMap<>();

    protected void initCursor(Cursor cursor) {
        boolean cursorPresent = cursor != null;
        try {
            this.cursor = cursor;
            // With a null cursor dataValid stays false, so getItemCount reports 0 and
            // onBindViewHolder logs instead of binding.
            dataValid = cursorPresent;
            idColumnIndex = cursorPresent ? cursor.getColumnIndexOrThrow("id") : -1;
            setHasStableIds(true);

            // Ensures the cursor is always pointing at the first position
            this.cursor.moveToFirst();
        } catch (Exception e) {
            String error = ErrorUtils.getErrorString(e);
            getLogger().notifyError(error, "CursorRecyclerAdapter:init", "CURSOR_ADAPTER_INIT");
        }
    }

    abstract T newItem();

    public T getItem(int position) {
        T item = objectCache.get(position);
        // populateItem and isItemValid read through the column helpers, which use this shared
        // cursor rather than their argument, so the cursor must sit on the row before either runs.
        cursor.moveToPosition(position);
        // A cached object is reused only while isItemValid says it still matches the row;
        // otherwise a fresh one replaces it at the same position.
        if (item == null || !isItemValid(cursor, item)) {
            item = createItem(cursor);
            objectCache.put(position, item);
        }
        return item;
    }

    abstract T populateItem(T item, Cursor cursor);

    abstract boolean isItemValid(Cursor cursor, T item);

    @Override
    public final void onBindViewHolder(V holder, int position) {
        try {
            if (!dataValid) {
                throw new IllegalStateException("this should only be called when the cursor is valid");
            }
            if (!cursor.moveToPosition(position)) {
                throw new IllegalStateException("couldn't move cursor to position " + position);
            }

            bindViewHolder(holder, getItem(position));
        } catch (Exception e) {
            String error = ErrorUtils.getErrorString(e);
            getLogger().notifyError(error, "CursorRecyclerAdapter:onBindViewHolder", "CURSOR_ADAPTER_BIND_VIEW_HOLDER");
        }
    }

    public abstract void bindViewHolder(V holder, T item);

    protected T createItem(Cursor cursor) {
        final T item = newItem();
        return populateItem(item, cursor);
    }

    @Override
    public int getItemCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        }

        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (hasStableIds() && dataValid && cursor != null) {
            if (cursor.moveToPosition(position)) {
                // Stable ids come from the "id" column located by initCursor or swapCursor; a
                // position the cursor cannot reach yields -1.
                return cursor.getLong(idColumnIndex);
            }
            return -1;
        }

        return -1;
    }

    public void changeCursor(Cursor newCursor) {
        Cursor old = swapCursor(newCursor);
        if (old != null) {
            old.close();
        }
    }

    public Cursor swapCursor(Cursor newCursor) {
        Cursor old = cursor;
        // Returning null here keeps changeCursor from closing a cursor that is still in use.
        if (newCursor == old) {
            return null;
        }

        cursor = newCursor;
        if (newCursor != null) {
            cursor.moveToFirst();
            idColumnIndex = newCursor.getColumnIndexOrThrow("id");
            dataValid = true;
            notifyDataSetChanged();
        } else {
            // Only a previously valid cursor had rows on screen, so its count is the range
            // reported as removed; otherwise nothing was shown.
            int removedCount = dataValid ? old.getCount() : 0;
            idColumnIndex = -1;
            dataValid = false;
            notifyItemRangeRemoved(0, removedCount);
        }

        //clear cache
        columnIndexCache.clear();
        return old;
    }

    protected String getString(String columnName) {
        if (cursor != null) {
            int index = getColumnIndex(columnName);
            if (index != -1) {
                return cursor.getString(index);
            }
        }
        return "";
    }

    protected Long getLong(String columnName) {
        if (cursor != null) {
            int index = getColumnIndex(columnName);
            if (index != -1) {
                return cursor.getLong(index);
            }
        }
        return -1L;
    }

    protected int getInt(String columnName) {
        if (cursor != null) {
            int index = getColumnIndex(columnName);
            if (index != -1) {
                return cursor.getInt(index);
            }
        }
        return -1;
    }

    protected int getColumnIndex(String columnName) {
        if (cursor != null) {
            // A missing column is cached as -1 as well, so it is looked up once and the getters
            // then return their fallbacks: an empty string, or -1 for longs and ints.
            if (!columnIndexCache.containsKey(columnName))
                columnIndexCache.put(columnName, cursor.getColumnIndex(columnName));

            return columnIndexCache.get(columnName);
        }

        return -1;
    }

    NotificationHub getLogger() {
        return NotificationHub.getInstance();
    }
}
