package com.solrarel.notificationhub.database

import android.content.ContentResolver
import android.database.CharArrayBuffer
import android.database.ContentObserver
import android.database.Cursor
import android.database.DataSetObserver
import android.net.Uri
import android.os.Bundle

/** Cursor without rows or columns; every getter returns a default value. */
class EmptyCursor : Cursor {
    /**
     * Held in a field so getExtras always returns the same Bundle; setExtras does not replace it.
     */
    private val bundle = Bundle()

    override fun copyStringToBuffer(columnIndex: Int, buffer: CharArrayBuffer) {}
    override fun getShort(columnIndex: Int): Short {
        return 0
    }

    @Throws(IllegalArgumentException::class)
    override fun getColumnIndexOrThrow(columnName: String): Int {
        return 0
    }

    /**
     * An empty array, so code that walks the column names does nothing.
     */
    override fun getColumnNames(): Array<String?> {
        return arrayOfNulls(0)
    }

    override fun getColumnIndex(columnName: String): Int {
        return 0
    }

    override fun getNotificationUri(): Uri? {
        return null
    }

    override fun move(offset: Int): Boolean {
        return false
    }

    override fun getDouble(columnIndex: Int): Double {
        return 0.0
    }

    override fun moveToLast(): Boolean {
        return false
    }

    /**
     * Zero rows: every move method returns false, so a moveToNext loop ends at once.
     */
    override fun getCount(): Int {
        return 0
    }

    override fun moveToNext(): Boolean {
        return false
    }

    override fun getPosition(): Int {
        return 0
    }

    override fun moveToPrevious(): Boolean {
        return false
    }

    override fun requery(): Boolean {
        return false
    }

    override fun moveToPosition(position: Int): Boolean {
        return false
    }

    override fun moveToFirst(): Boolean {
        return false
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {}
    override fun registerContentObserver(observer: ContentObserver) {}
    override fun deactivate() {}
    /**
     * The given bundle is handed back as it came.
     */
    override fun respond(extras: Bundle): Bundle {
        return extras
    }

    override fun isNull(columnIndex: Int): Boolean {
        return false
    }

    override fun getType(columnIndex: Int): Int {
        return 0
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {}
    override fun unregisterContentObserver(observer: ContentObserver) {}
    override fun isFirst(): Boolean {
        return false
    }

    /**
     * Returns null, like getColumnName; the other getters return zero, false or empty values.
     */
    override fun getString(columnIndex: Int): String? {
        return null
    }

    override fun setExtras(extras: Bundle) {}
    override fun getExtras(): Bundle {
        return bundle
    }

    override fun isLast(): Boolean {
        return false
    }

    override fun setNotificationUri(cr: ContentResolver, uri: Uri) {}
    override fun getColumnCount(): Int {
        return 0
    }

    override fun isClosed(): Boolean {
        return false
    }

    override fun getLong(columnIndex: Int): Long {
        return 0
    }

    override fun isBeforeFirst(): Boolean {
        return false
    }

    override fun getFloat(columnIndex: Int): Float {
        return 0.0F
    }

    override fun getInt(columnIndex: Int): Int {
        return 0
    }

    /**
     * Closing has no effect; isClosed stays false afterwards.
     */
    override fun close() {}
    /**
     * An empty array rather than null, so callers need no null check.
     */
    override fun getBlob(columnIndex: Int): ByteArray {
        return ByteArray(0)
    }

    override fun getWantsAllOnMoveCalls(): Boolean {
        return false
    }

    override fun isAfterLast(): Boolean {
        return false
    }

    override fun getColumnName(columnIndex: Int): String? {
        return null
    }
}
