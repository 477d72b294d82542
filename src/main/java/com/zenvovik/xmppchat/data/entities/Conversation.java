/*
 * Holds one row of the Conversation table: a chat between an account (accountUuid) and a contact
 * JID, tied to a numeric itemId, with an integer status and a created time. Message and
 * ConversationExtra rows point at its uuid.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Conversation")
public class Conversation {

    /**
     * Deleting a conversation by this key also deletes its Message and ConversationExtra rows,
     * through the cascading foreign keys, when foreign keys are on.
     */
    @PrimaryKey
    @NonNull
    private String uuid;
    private long itemId;
    /**
     * Not a foreign key, so deleting an Account leaves its conversations in place.
     */
    private String accountUuid;
    private String contactJid;
    private int status;
    private long created;

    /**
     * The parameter names match the field names, which lets Room use this constructor when it
     * reads rows.
     */
    public Conversation(String uuid, long itemId, String accountUuid, String contactJid, int status, long created) {
        this.uuid = uuid;
        this.itemId = itemId;
        this.accountUuid = accountUuid;
        this.contactJid = contactJid;
        this.status = status;
        this.created = created;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getContactJid() {
        return contactJid;
    }

    public void setContactJid(String contactJid) {
        this.contactJid = contactJid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
