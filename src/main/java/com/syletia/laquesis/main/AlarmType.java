package com.syletia.laquesis.main;

/**
 * The two update cycles; value is the alarm's request code and its "alarm_type" extra.
 */
public enum AlarmType {

    FOREGROUND(1, "foreground"),
    BACKGROUND(2, "background");

    final int value;
    final String description;

    AlarmType(int value, String description) {
        this.value = value;
        this.description = description;
    }
}
