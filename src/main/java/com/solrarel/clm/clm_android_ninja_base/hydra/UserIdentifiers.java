/*
 * Derives the session identifiers for one event from a stored dash-separated string, then saves
 * the updated string at construction time, so each new instance advances the state once. A short
 * session expires ten minutes after the most recent construction. The long session outlives short
 * sessions and counts how many of them it has had. The getters return the values the constructor
 * fixed.
 */
package com.solrarel.clm.clm_android_ninja_base.hydra;

import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserIdentifiers {

    // sessionLong-sessionLongCounter-session-sessionCounter-expiry
    private static final Pattern sessionPattern = Pattern.compile("([a-z0-9]+)\\-([0-9]+)\\-([a-z0-9]+)\\-([0-9]+)\\-([0-9]+)\\-?(.*)?");

    private SecureRandom random = new SecureRandom();
    private final long currentTimeMillis = System.currentTimeMillis();
    private String sessionLong;
    private String session;
    private Long sessionLongCounter;
    private Long sessionCounter;
    private Long sessionExpiry;

    public UserIdentifiers() {
        String sessionValue = PreferencesManager.getSessionValue();
        if (!TextUtils.isEmpty(sessionValue)) {
            Matcher sessionMatcher = sessionPattern.matcher(sessionValue);
            // The pattern's trailing optional group accepts extra text after the expiry, and that
            // text is not kept when the value is saved again.
            if (sessionMatcher.matches()) {
                sessionLong = sessionMatcher.group(1);
                sessionLongCounter = Long.valueOf(sessionMatcher.group(2));
                session = sessionMatcher.group(3);
                sessionCounter = Long.valueOf(sessionMatcher.group(4));
                sessionExpiry = Long.valueOf(sessionMatcher.group(5));
                // Example: with the stored value "a1-3-b2-5-T", a still-future T gives a1-3-b2-6;
                // an expired T gives a1-4-(new id)-1.
                if (sessionExpiry > currentTimeMillis) {
                    sessionCounter++;
                } else {
                    sessionLongCounter++;
                    session = newSessionId();
                    sessionCounter = 1L;
                }
            } else {
                // A missing or unparseable value starts both sessions afresh with the same new id
                // and both counters at 1.
                resetSession();
            }
        } else {
            resetSession();
        }
        sessionExpiry = currentTimeMillis + TimeUnit.MINUTES.toMillis(10);
        PreferencesManager.saveCookie(sessionLong + "-" + sessionLongCounter + "-"
                + session + "-" + sessionCounter + "-" + sessionExpiry);
    }

    private void resetSession() {
        session = newSessionId();
        sessionLong = session;
        sessionLongCounter = 1L;
        sessionCounter = 1L;
    }

    private String newSessionId() {
        // Lowercase hex of the time, an "x", then hex of a random int, so the id stays within the
        // pattern's [a-z0-9]+.
        String sessionId = Long.toHexString(System.currentTimeMillis()) + "x";
        sessionId += Integer.toHexString(random.nextInt());
        return sessionId;
    }

    public Long getSessionLongCounter() {
        return sessionLongCounter;
    }

    public String getSession() {
        return session;
    }

    public Long getSessionCounter() {
        return sessionCounter;
    }

    public String getSessionLong() {
        return sessionLong;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }
}
