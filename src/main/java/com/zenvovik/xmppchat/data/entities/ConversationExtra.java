/*
 * Holds one row of the ConversationExtra table: a highOffer string and an integer tag attached to
 * one conversation, whose uuid it reuses as its own key.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ConversationExtra")
public class ConversationExtra {

    /**
     * Must equal an existing Conversation uuid. The foreign key rejects other values when foreign
     * keys are on and removes this row when the conversation is deleted.
     */
    @PrimaryKey
    @NonNull
    private String uuid;
    private String highOffer;
    private int tag;

    public ConversationExtra(String uuid, String highOffer, int tag) {
        this.uuid = uuid;
        this.highOffer = highOffer;
        this.tag = tag;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHighOffer() {
        return highOffer;
    }

    public void setHighOffer(String highOffer) {
        this.highOffer = highOffer;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
