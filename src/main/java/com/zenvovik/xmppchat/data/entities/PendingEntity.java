/*
 * Room entity for one pending item in the PendingEntity table: a uuid key, a ThreadMode kind and a
 * free-form extras string, each with a plain getter and setter.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.zenvovik.xmppchat.ChatEnums.ThreadMode;

@Entity(tableName = "PendingEntity")
public class PendingEntity {

    /**
     * Room needs a non-null String key, yet the constructor and setUuid pass null through
     * unchecked.
     */
    @PrimaryKey
    @NonNull
    private String uuid;
    private ThreadMode type;
    private String extras;

    public PendingEntity(String uuid, ThreadMode type, String extras) {
        this.uuid = uuid;
        this.type = type;
        this.extras = extras;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ThreadMode getType() {
        return type;
    }

    public void setType(ThreadMode type) {
        this.type = type;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
