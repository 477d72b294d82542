/*
 * Turns a timestamp given in seconds or milliseconds into a rough English phrase such as "5
 * minutes ago", measured against the device clock.
 */
package com.solrarel.notificationhub.util;

public class RelativeTimeFormatter {

    public static String toTimeAgo(long timestamp) {
        // Values below 10^12 are treated as seconds, e.g. 1600000000 becomes 1600000000000.
        if(timestamp < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            timestamp *= 1000;
        }

        long now = System.currentTimeMillis();
        // Future and non-positive timestamps both give "just now".
        if (timestamp > now || timestamp <= 0) {
            return "just now";
        }

        final long diff = now - timestamp;
        if (diff < 1 * 60 * 1000) {
            return "just now";
        } else if (diff < 2 * 60 * 1000) {
            return "a minute ago";
        } else if (diff < 50 * 60 * 1000) {
            // Integer division rounds down, e.g. a diff of 150000 ms gives "2 minutes ago".
            return  (diff / (60 * 1000)) + " minutes ago";
        } else if (diff < 90 * 60 * 1000) {
            return "an hour ago";
        } else if (diff < 24 * 60 * 60 * 1000) {
            // Used from 90 minutes up, e.g. 200 minutes gives "3 hours ago".
            return (diff / (60 * 60 * 1000)) + " hours ago";
        } else if (diff < 48 * 60 * 60 * 1000) {
            return "yesterday";
        } else {
            // From 48 hours the days are rounded down, e.g. 50 hours gives "2 days ago".
            return  (diff / (24 * 60 * 60 * 1000)) + " days ago";
        }
    }

}
