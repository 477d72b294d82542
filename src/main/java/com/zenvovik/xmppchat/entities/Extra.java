package com.zenvovik.xmppchat.entities;

/**
 * One stored extra, an ad or a user profile, by id with its JSON value.
 */
public class Extra {

    private String id;
    private String value;

    public Extra(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
