/*
 * Memoizes lookups of resources of type id by name within this app's package, so each name reaches
 * getIdentifier only on its first request.
 */
package com.solrarel.plush.model;

import android.content.Context;

import com.solrarel.plush.log.PlushLogger;

import java.util.HashMap;

public class ResourceIdCache {
    private Context context;
    private HashMap<String, Integer> idCache = new HashMap<>();

    public ResourceIdCache(Context context) {
        this.context = context;
    }

    public int getResourceId(String resourceName) {
        // A name that is not found is cached as 0 as well, so later calls return 0 without looking
        // it up again.
        if (!idCache.containsKey(resourceName) || idCache.get(resourceName) == null) {
            int id = context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
            idCache.put(resourceName, id);
            PlushLogger.logDebug("ResourceIdCache", "New resource ID: " +resourceName+ " = " + id);
        } else {
            PlushLogger.logDebug("ResourceIdCache", "Cached resource ID: " + resourceName);
        }

        return idCache.get(resourceName);
    }
}
