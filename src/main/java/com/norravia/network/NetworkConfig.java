/*
 * Contract for an asynchronous initialize step, a user-agent string, and path rules built from a
 * map of regex patterns to HTTP methods.
 */
package com.norravia.network;

import android.app.Application;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;

public interface NetworkConfig {
    Completable initialize(Application application);

    String getUserAgent();

    void setRules(Map<String, List<String>> rules);

    List<PathRule> getRules();

}
