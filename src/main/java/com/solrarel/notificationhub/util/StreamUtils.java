/*
 * Reads a whole character or byte stream into a String, decoding bytes as UTF-8. The reader is
 * closed afterwards even when a read fails.
 */
package com.solrarel.notificationhub.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {

	public static String readStream(InputStreamReader ins) throws IOException {
		StringBuffer buffer = new StringBuffer();
        int c;
		try {
			// Reads one character at a time until -1 marks the end of the stream.
			while((c = ins.read()) != -1) {
				buffer.append((char) c);
			}
		} finally {
			ins.close();
		}
        return buffer.toString();
	}
	
	public static String readStream(InputStream in) throws IOException {
		InputStreamReader ins = new InputStreamReader(in, "UTF-8");
		// Closing the wrapping reader also closes the stream passed in.
		return readStream(ins);
	}
	
}
