/*
 * Reads a whole character stream into a string.
 */
package com.solrarel.clm.clm_android_ninja_base.utils;

import java.io.IOException;
import java.io.Reader;

/**
 * Stream helpers.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Reads the reader to its end and closes it.
     */
    public static String read(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            int count;
            // Reads up to 4096 chars at a time until read returns -1, so an empty reader gives an
            // empty string.
            while ((count = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
        } finally {
            // The reader is closed even when a read throws.
            reader.close();
        }
        return builder.toString();
    }
}
