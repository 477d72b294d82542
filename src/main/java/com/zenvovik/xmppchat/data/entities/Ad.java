/*
 * Holds one row of the Ad table: a string id and a ChatAd object kept in the TEXT column value.
 * SQLite cannot store a ChatAd directly, so reading or writing this entity relies on a type
 * converter registered for ChatAd.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.zenvovik.xmppchat.data.models.ChatAd;

@Entity(tableName = "Ad")
public class Ad {

    @PrimaryKey
    @NonNull
    private String id;
    @ColumnInfo(name = "value")
    private ChatAd chatAd;

    public Ad(String id, ChatAd chatAd) {
        this.id = id;
        this.chatAd = chatAd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ChatAd getChatAd() {
        return chatAd;
    }

    public void setChatAd(ChatAd chatAd) {
        this.chatAd = chatAd;
    }
}
