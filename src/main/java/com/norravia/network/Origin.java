/*
 * Values for NetworkSettings.addOrigin, which sends getValue as the origin header; STAGING sends
 * "Staging".
 */
package com.norravia.network;

public enum Origin {
    STAGING("Staging");

    private final String value;

    Origin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
