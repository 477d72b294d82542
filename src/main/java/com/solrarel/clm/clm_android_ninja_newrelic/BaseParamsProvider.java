package com.solrarel.clm.clm_android_ninja_newrelic;

import java.util.Map;

/**
 * Gives the app's base params, added to every event recorded in New Relic.
 */
public interface BaseParamsProvider {

    Map<String, Object> createBaseParams();
}
