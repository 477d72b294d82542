/*
 * Room entity for one stored chat message, one row per message, keyed by uuid and linked to its
 * conversation through conversationUuid. Besides the counterpart and body it carries integer
 * status and type codes, a read state, an extras string and flags. Every field has a plain getter
 * and setter, and nothing here checks or derives a value.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.zenvovik.xmppchat.ChatEnums.ReadStatus;

@Entity(tableName = "Message")
public class Message {

    /**
     * Room rejects a nullable String primary key, so uuid is marked NonNull. The constructor and
     * setUuid still accept null, so keeping it non-null is up to the callers.
     */
    @PrimaryKey
    @NonNull
    private String uuid;
    private String conversationUuid;
    private String counterpart;
    private String body;
    private long timeSent;
    private int status;
    private int type;
    private boolean oob;
    /**
     * Persisted under the column name read rather than readStatus, so hand-written queries must
     * refer to read.
     */
    @ColumnInfo(name = "read")
    private ReadStatus readStatus;
    private String extras;
    private long itemId;
    private boolean carbon;

    /**
     * Its twelve parameters match the twelve fields by name, which lets Room build rows through
     * this constructor. It stores each argument as given, with no checks.
     */
    public Message(String uuid, String conversationUuid, String counterpart, String body, long timeSent, int status, int type, boolean oob, ReadStatus readStatus, String extras, long itemId, boolean carbon) {
        this.uuid = uuid;
        this.conversationUuid = conversationUuid;
        this.counterpart = counterpart;
        this.body = body;
        this.timeSent = timeSent;
        this.status = status;
        this.type = type;
        this.oob = oob;
        this.readStatus = readStatus;
        this.extras = extras;
        this.itemId = itemId;
        this.carbon = carbon;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getConversationUuid() {
        return conversationUuid;
    }

    public void setConversationUuid(String conversationUuid) {
        this.conversationUuid = conversationUuid;
    }

    public String getCounterpart() {
        return counterpart;
    }

    public void setCounterpart(String counterpart) {
        this.counterpart = counterpart;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getTimeSent() {
        return timeSent;
    }

    public void setTimeSent(long timeSent) {
        this.timeSent = timeSent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOob() {
        return oob;
    }

    public void setOob(boolean oob) {
        this.oob = oob;
    }

    public ReadStatus getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(ReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public boolean isCarbon() {
        return carbon;
    }

    public void setCarbon(boolean carbon) {
        this.carbon = carbon;
    }
}
