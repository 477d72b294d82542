/*
 * Holds one event's remapping rule taken from configuration: a replacement name, the name of a
 * parameter whose numeric value is extracted, and the constant and variable parameter sets. The
 * tracker reads these accessors when an event with a matching rule is logged.
 */
package com.solrarel.clm.clm_android_ninja_facebook;

import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.util.Map;

import org.json.JSONObject;

public class DefaultEvent {

    private final String newName;
    private final JSONObject constantsParams;
    private final JSONObject variablesParams;
    private final String secondParamName;

    public DefaultEvent(String newName, String secondParamName, JSONObject constantsParams, JSONObject variablesParams) {
        this.newName = newName;
        this.secondParamName = secondParamName;
        this.constantsParams = constantsParams;
        this.variablesParams = variablesParams;
    }

    public String getNewName() {
        return newName;
    }

    /**
     * Converts the named parameter with StringUtils.getValue and parses it as a double; a missing
     * key or unparseable text gives 0. For example "12.5" gives 12.5, while "abc" gives 0.
     */
    public double getSecondParam(Map<String, Object> params) {
        double secondParam = 0;
        if (params.containsKey(secondParamName)) {
            try {
                String valueAsString = StringUtils.getValue(params.get(secondParamName));
                secondParam = Double.parseDouble(valueAsString);
            } catch (Exception e) {
                secondParam = 0;
            }
        }
        return secondParam;
    }

    public boolean hasSecondParam() {
        // True only when a name is configured that is neither empty nor the literal text "null".
        return !secondParamName.equals(null) && !secondParamName.isEmpty() && !"null".equals(secondParamName);
    }

    public JSONObject getConstantsParams() {
        return constantsParams;
    }

    public JSONObject getVariablesParams() {
        return variablesParams;
    }
}
