/*
 * Backs a RecyclerView with an Android Cursor: the item count, item ids and binding all read the
 * current cursor. Subclasses only implement bindView, which is called once the cursor has been
 * moved to the row. Two observers are registered on the cursor. The data-set observer sets
 * dataValid and redraws the list, while the content observer only forwards change events to an
 * optional OnCursorContentChangedListener. swapCursor moves both observers to the new cursor and
 * returns the old one without closing it.
 */
package olx.com.delorean.adapters;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * False when there is no cursor or the cursor was invalidated; while false, the adapter
     * reports zero items.
     */
    protected boolean dataValid;
    /**
     * Index of the "_id" column, or -1 when there is no cursor.
     */
    protected int idColumn;
    protected Cursor cursor;
    public CursorContentObserver contentObserver;
    protected CursorDataObserver dataObserver;
    public OnCursorContentChangedListener changeListener;

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
        dataValid = cursor != null;
        // getColumnIndex gives -1 when the cursor has no "_id" column, whereas swapCursor throws
        // in that case.
        idColumn = dataValid ? this.cursor.getColumnIndex("_id") : -1;

        dataObserver = new CursorDataObserver();
        contentObserver = new CursorContentObserver();
        if (this.cursor != null) {
            this.cursor.registerDataSetObserver(dataObserver);
            this.cursor.registerContentObserver(contentObserver);
        }
    }

    public Cursor getCursor() {
        return cursor;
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
        // Returns the row's "_id" value, or 0 when there is no valid cursor or the move fails.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(idColumn);
        }
        return 0;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Moves the shared cursor to the row before calling bindView, so bindView must read the
        // current row at once. Either failure throws rather than binding the wrong row.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        bindView(holder, cursor);
    }

    public Cursor swapCursor(Cursor cursor) {
        // Passing the cursor already held returns null and re-registers or redraws nothing.
        if (cursor == this.cursor) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        if (oldCursor != null && dataObserver != null) {
            // Takes the observers off the old cursor so it no longer drives this adapter.
            oldCursor.unregisterDataSetObserver(dataObserver);
            oldCursor.unregisterContentObserver(contentObserver);
        }
        this.cursor = cursor;
        if (this.cursor != null) {
            if (dataObserver != null) {
                this.cursor.registerDataSetObserver(dataObserver);
                this.cursor.registerContentObserver(contentObserver);
            }
            // Throws IllegalArgumentException if the new cursor lacks an "_id" column; by then the
            // cursor and its observers are already in place.
            idColumn = cursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            notifyDataSetChanged();
        } else {
            idColumn = -1;
            dataValid = false;
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    public abstract void bindView(VH holder, Cursor cursor);

    /**
     * Invalidation, for example when the cursor is deactivated or closed, empties the adapter; a
     * later onChanged brings the rows back.
     */
    private class CursorDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataValid = false;
            notifyDataSetChanged();
        }
    }

    private class CursorContentObserver extends ContentObserver {

        public CursorContentObserver() {
            // The Handler uses the looper of the thread that creates the adapter, so onChange runs
            // on that thread, and construction needs a thread with a looper.
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Also receives changes made by this process itself.
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            if (changeListener != null) {
                changeListener.onContentChanged();
            }
        }
    }

    public interface OnCursorContentChangedListener {

        void onContentChanged();
    }
}
