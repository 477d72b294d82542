/*
 * Room entity pairing a profile id with its ChatProfile, kept in the value column, and an optional
 * phone number kept in the phonenumber column.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.zenvovik.xmppchat.data.models.ChatProfile;

@Entity(tableName = "Profile")
public class Profile {

    @PrimaryKey
    @NonNull
    private String id;
    @ColumnInfo(name = "value")
    private ChatProfile chatProfile;
    @ColumnInfo(name = "phonenumber")
    private String phoneNumber;

    /**
     * Leaves phoneNumber null. Room fills it after construction through setPhoneNumber, since this
     * constructor has no parameter for it.
     */
    public Profile(String id, ChatProfile chatProfile) {
        this.id = id;
        this.chatProfile = chatProfile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ChatProfile getChatProfile() {
        return chatProfile;
    }

    public void setChatProfile(ChatProfile chatProfile) {
        this.chatProfile = chatProfile;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
