/*
 * Holds one row of the Intervention table: an entry tied to a conversation, a counterpart and an
 * item, which names an intervention kind by an integer id and carries a map of string parameters,
 * a seenAt integer and a timestamp. Three fields are stored under column names that differ from
 * the field names, so queries must use the names given in the ColumnInfo annotations.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.util.HashMap;

@Entity(tableName = "Intervention")
public class Intervention {

    @PrimaryKey
    @NonNull
    private String uuid;
    /**
     * The column is spelled conversationUuId with a capital I, and no foreign key links it to
     * Conversation.
     */
    @ColumnInfo(name = "conversationUuId")
    private String conversationId;
    /**
     * Stored as column interventionId. It is a plain integer with no foreign key, so a value with
     * no matching InterventionMetadata row is accepted.
     */
    @ColumnInfo(name = "interventionId")
    private int interventionMetaDataId;
    private String counterpartId;
    private String itemId;
    /**
     * A HashMap has no SQLite type; it goes into the TEXT column params through a type converter
     * for this map type.
     */
    private HashMap<String, String> params;
    /**
     * Stored as column seenAt, INTEGER NOT NULL, so an unset value reads back as 0.
     */
    @ColumnInfo(name = "seenAt")
    private int seenAtStatus;
    private long timestamp;

    /**
     * The parameter names match the field names, not the column names, which lets Room use this
     * constructor when it reads rows.
     */
    public Intervention(String uuid, String conversationId, int interventionMetaDataId, String counterpartId, String itemId, HashMap<String, String> params, int seenAtStatus, long timestamp) {
        this.uuid = uuid;
        this.conversationId = conversationId;
        this.interventionMetaDataId = interventionMetaDataId;
        this.counterpartId = counterpartId;
        this.itemId = itemId;
        this.params = params;
        this.seenAtStatus = seenAtStatus;
        this.timestamp = timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getInterventionMetaDataId() {
        return interventionMetaDataId;
    }

    public void setInterventionMetaDataId(int interventionMetaDataId) {
        this.interventionMetaDataId = interventionMetaDataId;
    }

    public String getCounterpartId() {
        return counterpartId;
    }

    public void setCounterpartId(String counterpartId) {
        this.counterpartId = counterpartId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public int getSeenAtStatus() {
        return seenAtStatus;
    }

    public void setSeenAtStatus(int seenAtStatus) {
        this.seenAtStatus = seenAtStatus;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
