package com.solrarel.clm.clm_android_ninja_base;

/**
 * Tracking environments with the base url of their event stream.
 */
public enum Env {

    LIVE("https://tracking.example/");

    private String url;

    Env(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Points this environment's event stream at another base url (the app's tracking host setting).
     */
    public Env setUrl(String url) {
        this.url = url;
        return this;
    }
}
