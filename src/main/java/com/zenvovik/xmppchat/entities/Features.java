/*
 * Read-only set of ten on/off switches. The class has no setters or constructor, so its own code
 * never writes a flag; each getter returns its field unchanged, with no flag derived from or
 * combined with another, and any field left unfilled reads false.
 */
package com.zenvovik.xmppchat.entities;

/**
 * Chat features switched on by the startup API.
 */
public class Features {

    private boolean threadBasedLoading;
    private boolean interventionsActive;
    private boolean hydraActive;
    private boolean hermesActive;
    private boolean notificationActive;
    private boolean hintsActive;
    /**
     * Unlike most flags here, its getter carries no Active suffix: it is read through isFraud.
     */
    private boolean fraud;
    private boolean unreadMessageCountActive;
    private boolean voice;
    private boolean httpChatHistoryActive;

    public boolean isThreadBasedLoading() {
        return threadBasedLoading;
    }

    public boolean isInterventionsActive() {
        return interventionsActive;
    }

    public boolean isHydraActive() {
        return hydraActive;
    }

    public boolean isHermesActive() {
        return hermesActive;
    }

    public boolean isNotificationActive() {
        return notificationActive;
    }

    public boolean isHintsActive() {
        return hintsActive;
    }

    public boolean isFraud() {
        return fraud;
    }

    public boolean isUnreadMessageCountActive() {
        return unreadMessageCountActive;
    }

    public boolean isVoice() {
        return voice;
    }

    public boolean isHttpChatHistoryActive() {
        return httpChatHistoryActive;
    }
}
