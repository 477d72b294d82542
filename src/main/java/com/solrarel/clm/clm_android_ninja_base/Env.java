package com.solrarel.clm.clm_android_ninja_base;

/**
 * Tracking environments with the base url of their event stream.
 */
public enum Env {

    LIVE("https://tracking.example/");

    private final String url;

    Env(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
