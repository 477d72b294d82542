/*
 * Holds one row of the Account table: an XMPP account's login (user name, server, password,
 * hostname, port), its presence text and a roster version, plus an integer options value and a
 * keys string. Room maps each field to the column of the same name, except userName and
 * roasterVersion, which are stored under the names given in their ColumnInfo annotations.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Account")
public class Account {

    /**
     * uuid is the only key and cannot be null; Conversation.accountUuid holds this value but no
     * foreign key enforces that.
     */
    @PrimaryKey
    @NonNull
    private String uuid;
    /**
     * Queries must use the column name username, not the field name.
     */
    @ColumnInfo(name = "username")
    private String userName;
    private String server;
    private String password;
    private String displayName;
    private String status;
    private String statusMessage;
    /**
     * The column is rosterversion while the field and its accessors are spelled roasterVersion;
     * SQL must use the column name.
     */
    @ColumnInfo(name = "rosterversion")
    private String roasterVersion;
    /**
     * Stored as INTEGER NOT NULL, so an account built without options holds 0.
     */
    private int options;
    private String keys;
    private String hostname;
    /**
     * An int, so an unset port is 0 rather than null.
     */
    private int port;

    /**
     * This is the only constructor, so Room builds rows read from the table through it, matching
     * parameters to fields by name; renaming a parameter without its field breaks that match.
     */
    public Account(String uuid, String userName, String server, String password, String displayName, String status, String statusMessage, String roasterVersion, int options, String keys, String hostname, int port) {
        this.uuid = uuid;
        this.userName = userName;
        this.server = server;
        this.password = password;
        this.displayName = displayName;
        this.status = status;
        this.statusMessage = statusMessage;
        this.roasterVersion = roasterVersion;
        this.options = options;
        this.keys = keys;
        this.hostname = hostname;
        this.port = port;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getRoasterVersion() {
        return roasterVersion;
    }

    public void setRoasterVersion(String roasterVersion) {
        this.roasterVersion = roasterVersion;
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
