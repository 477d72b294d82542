/*
 * Starts the sensor library when the returned Completable is subscribed, reports its current
 * sensor data as the "user agent", and keeps the path rules that NetworkModule2 checks before
 * attaching that data. setRules turns each map entry into a PathRule and replaces the whole list.
 */
package com.norravia.network;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

public class NetworkConfigImpl implements NetworkConfig {
    /**
     * Null until setRules runs; ServiceFactory.createService calls setRules when this is null or
     * empty, so NetworkModule2, which iterates it per request, gets a list.
     */
    private List<PathRule> rules;

    @Override
    public Completable initialize(Application application) {
        // Nothing runs until subscription; if the init call throws, Completable.create passes the
        // exception to subscribers as an error instead of completing.
        return Completable.create(emitter -> doInitialize(application, emitter));
    }

    private static void doInitialize(Application application, CompletableEmitter emitter) throws Exception {
        com.sensorshield.mobile.SensorShield.init(application);
        emitter.onComplete();
    }

    @Override
    public String getUserAgent() {
        return com.sensorshield.mobile.SensorShield.getSensorData();
    }

    @Override
    public List<PathRule> getRules() {
        return rules;
    }

    @Override
    public void setRules(Map<String, List<String>> rules) {
        List<PathRule> pathRules = new ArrayList<>();
        // A null or empty map gives an empty list, never null; an invalid key throws
        // PatternSyntaxException from PathRule and leaves the old list in place.
        if (rules != null && !rules.isEmpty()) {
            for (Map.Entry<String, List<String>> rule : rules.entrySet()) {
                pathRules.add(new PathRule(rule.getKey(), rule.getValue()));
            }
        }
        this.rules = pathRules;
    }

}
