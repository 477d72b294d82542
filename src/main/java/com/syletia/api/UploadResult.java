/*
 * Parses an upload response: url and id are read through key paths taken from the config, and
 * every top-level entry is copied into headers as a string. Any failure is caught and logged,
 * leaving the fields as far as parsing got.
 */
package com.syletia.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;
import com.syletia.apollo.util.JsonPath;
import com.syletia.apollo.util.Logger2;

public class UploadResult {
    public String uploadUrl;
    public Map<String, String> headers = new HashMap<>();
    public String uploadId;

    /**
     * Field initializers run before the constructor body, so config is set before parsing; a null
     * config ends parsing in the generic catch.
     */
    public ApolloSettings config = Apollo.getInstance().getConfig();

    public UploadResult(String jsonResponse){
        try {
            JSONObject json = new JSONObject(jsonResponse);
            this.uploadUrl = JsonPath.get(json, config.uploadUrlKey);
            this.uploadId = JsonPath.get(json, config.uploadIdKey);

            Iterator<String> iter = json.keys();
            while (iter.hasNext()){
                String key = iter.next();
                String value = json.getString(key);
                this.headers.put(key, value);
            }

        } catch (JSONException exc) {
            Logger2.log("UploadResult", exc);
        } catch (Exception exc){
            Logger2.log("UploadResult", exc);
        }
    }
}
