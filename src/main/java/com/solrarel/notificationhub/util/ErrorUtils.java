/*
 * Turns a throwable into its full stack-trace text through Android's Log helper.
 */
package com.solrarel.notificationhub.util;

import android.util.Log;

public class ErrorUtils {

	public static String getErrorString(Throwable e) {
		return Log.getStackTraceString(e);
	}

}
