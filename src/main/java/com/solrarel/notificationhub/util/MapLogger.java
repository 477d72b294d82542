/*
 * Writes each key and value of a map to the Android debug log under a tag, after an optional
 * header line. A null map logs nothing, not even the header.
 */
package com.solrarel.notificationhub.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.Set;

public class MapLogger {
	
	public static void logMap(String logTag, String header, Map<?, ?> map) {
		if(map == null) {
			return;
		}
		
		if(!TextUtils.isEmpty(header)) {
			Log.d(logTag, header);
		}
		
		Set<?> entries = map.entrySet();
		for(Object obj : entries) {
			@SuppressWarnings("unchecked")
			Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) obj;
			// Each entry is indented two spaces, e.g. key "a" with value 1 gives "  a : 1".
			Log.d(logTag, "  " + entry.getKey() + " : " + entry.getValue());
		}
	}
	
}
