package com.zenvovik.xmppchat.services.mam;

/**
 * FORWARD pages from old to new, REVERSE from new to old.
 */
public enum QueryDirection {
    FORWARD, REVERSE
}
